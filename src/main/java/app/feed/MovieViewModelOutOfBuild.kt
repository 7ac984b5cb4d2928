// The first commit's MovieViewModel state and loads, moved here unchanged: another version's home sections
// (MovieDto, PlaylistDto, GenreDto lists and MovieDetail.CategoryRow rows) filled by plain repository calls.
// The built MovieViewModel fills this version's HomeScreenUiState through the section loaders. Out of the build.
package app.feed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.playlist.PlaylistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Home feed state holder. Each section loads once, in its own coroutine started at construction,
 * and all sections merge into a single HomeScreenUiState.
 */
class MovieViewModelOutOfBuild(
    movieRepository: MovieRepository,
    val playlistRepository: PlaylistRepository,
) : ViewModel() {

    private val romanceState = MutableStateFlow(emptyList<MovieDto>())
    private val actionState = MutableStateFlow(emptyList<MovieDto>())
    private val dramaState = MutableStateFlow(emptyList<MovieDto>())
    private val comedyState = MutableStateFlow(emptyList<MovieDto>())
    private val thrillerState = MutableStateFlow(emptyList<MovieDto>())
    private val horrorState = MutableStateFlow(emptyList<MovieDto>())
    private val animationState = MutableStateFlow(emptyList<MovieDto>())
    private val latestRomanceState = MutableStateFlow(emptyList<MovieDto>())
    private val playlistState = MutableStateFlow(emptyList<PlaylistDto>())
    private val likeState = MutableStateFlow(emptyList<MovieDto>())
    private val watchlistState = MutableStateFlow(emptyList<MovieDto>())
    private val genreState = MutableStateFlow(emptyList<GenreDto>())

    /**
     * The twelve-flow combine passes its values as an untyped array, so each one is cast back.
     * Indices follow the argument order below, so reordering or inserting an argument shifts every
     * index after it.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<HomeScreenUiState> = combine(
        romanceState,
        watchlistState,
        actionState,
        genreState,
        comedyState,
        thrillerState,
        horrorState,
        animationState,
        latestRomanceState,
        dramaState,
        likeState,
        playlistState
    ) { values ->
        val romance = values[0] as List<MovieDto>
        // Index 1 is watchlistState because it is second in the argument list, not second in
        // declaration order.
        val watchlist = values[1] as List<MovieDto>
        val comedy = values[4] as List<MovieDto>
        val thriller = values[5] as List<MovieDto>
        val horror = values[6] as List<MovieDto>
        val animation = values[7] as List<MovieDto>
        val latestRomance = values[8] as List<MovieDto>
        val drama = values[9] as List<MovieDto>
        val like = values[10] as List<MovieDto>
        val playlist = values[11] as List<PlaylistDto>
        // A section whose load has not finished is still an empty list, so the screen renders at
        // once with empty rows instead of waiting for every load.
        HomeScreenUiState(
            latestRomance = romance,
            latestRomanceList = latestRomance,
            latestDrama = drama,
            latestComedy = comedy,
            latestThriller = thriller,
            latestHorror = horror,
            latestAnimation = animation,
            latestRomanceSeries = emptyList(),
            genre = MovieDetail.CategoryRow("PlayList", imageSize = PosterSize.S, posters = playlist),
            watchlist = MovieDetail.CategoryRow("PlayList", imageSize = PosterSize.S, posters = watchlist),
            like = MovieDetail.CategoryRow("PlayList", posters = like),

        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = HomeScreenUiState()
        )

    private val loadErrorHandler = CoroutineExceptionHandler { _, e ->
        Log.i("ACETEST", "load:e $e ")
    }


    /**
     * The loads are independent and run on the IO dispatcher in parallel, so a slow call does not
     * hold back the rest. The launch order does not fix the order in which states fill in.
     */
    init {

        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { actionState.value = movieRepository.getLatestMovies() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { romanceState.value = movieRepository.getSliders() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { comedyState.value = movieRepository.getLatestSeries() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { thrillerState.value = movieRepository.getWeeklyPlays() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { horrorState.value = movieRepository.getLatestAnimations() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { animationState.value = movieRepository.getLatestKorean() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { dramaState.value = movieRepository.getLatestTurkish() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { genreState.value = movieRepository.getLatestDocumentaries() }
        // This load catches its exception itself. On failure it logs and leaves
        // latestRomanceState as an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                latestRomanceState.value = movieRepository.getLatestRomance()
            } catch (e: Exception) {
                Log.i("ACETEST", "getLatestRomance:e $e ")
                print(Log.getStackTraceString(e))
            }
        }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { playlistState.value = playlistRepository.getPlaylists() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { likeState.value = movieRepository.getBestKargadan() }
        viewModelScope.launch(Dispatchers.IO + loadErrorHandler) { watchlistState.value = movieRepository.getLatestBlogs() }
    }
}
