/*
 * Keeps one MutableStateFlow per home feed section and merges all twelve into uiState, which
 * recomputes whenever any of them gets a new value. Section data is written into these flows by
 * coroutines started in init. The view model passes itself to the loader classes, and the romance
 * section assigns its flow inline. Because the property initializers run before init, uiState is
 * already collecting when the first write can happen. Screens only need to observe uiState, while
 * code such as toggleLike updates a section by assigning to its flow.
 */
package app.feed

import androidx.lifecycle.ViewModel
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.util.Log
import com.lanterex.data.repository.playlist.PlaylistRepository
import app.model.Banner
import app.model.Movie
import app.model.UserPlaylist

/**
 * Home feed state holder. Each section loads once, in its own coroutine started at construction
 * (one loader per section), and all sections merge into a single HomeScreenUiState.
 */
class MovieViewModel(
    movieRepository: MovieRepository,
    val playlistRepository: PlaylistRepository,
    val userRepository: UserRepository,
) : ViewModel() {


    /**
     * Public and mutable so code outside the class, such as toggleLike, can assign value directly;
     * every flow starts empty, and that empty value reaches uiState until its section is written.
     */
    val moviesState = MutableStateFlow(emptyList<Movie>())
    val seriesState = MutableStateFlow(emptyList<Movie>())
    val latestKoreanState = MutableStateFlow(emptyList<Movie>())
    val latestTurkishState = MutableStateFlow(emptyList<Movie>())
    val latestRomanceState = MutableStateFlow(emptyList<Movie>())
    val animationsState = MutableStateFlow(emptyList<Movie>())
    val documentaryState = MutableStateFlow(emptyList<Movie>())
    val latestBlogsState = MutableStateFlow(emptyList<Movie>())
    val bestKargadanState = MutableStateFlow(emptyList<Movie>())
    val slidersState = MutableStateFlow(emptyList<Banner>())
    /**
     * Keyed by String; it reaches the UI state as movieMaps.
     */
    val weeklyPlays = MutableStateFlow(emptyMap<String, MovieVideo>())
    // The users' playlists (UserPlaylistsLoader and ToggleLikeJob write it).
    val _dramaState = MutableStateFlow(emptyList<UserPlaylist>())

    /**
     * With twelve flows, combine uses its vararg form, so values is an untyped array in argument
     * order and each element is cast back. That order differs from the declarations: index 3 is
     * latestRomanceState and index 7 is _dramaState. Any added flow needs both lists changed
     * together. Because every source is a StateFlow with a value, the first combination happens at
     * once. Eagerly starts collecting in viewModelScope at construction, and the all-empty
     * initialValue is what readers see until then.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<HomeScreenUiState> = combine(
        moviesState,
        seriesState,
        latestKoreanState,
        latestRomanceState,
        latestBlogsState,
        documentaryState,
        bestKargadanState,
        _dramaState,
        latestTurkishState,
        animationsState,
        slidersState,
        weeklyPlays
    ) { values ->
        HomeScreenUiState(
            lastMovies = values[0] as List<Movie>,
            latestSeries = values[1] as List<Movie>,
            latestKorean = values[2] as List<Movie>,
            latestRomance = values[3] as List<Movie>,
            latestBlogs = values[4] as List<Movie>,
            latestDocumentaries = values[5] as List<Movie>,
            bestKargadan = values[6] as List<Movie>,
            userPlaylists = values[7] as List<UserPlaylist>,
            latestTurkish = values[8] as List<Movie>,
            latestAnimations = values[9] as List<Movie>,
            banners = values[10] as List<Banner>,
            movieMaps = values[11] as Map<String, MovieVideo>,
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = HomeScreenUiState(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyMap())
        )


    /**
     * The launches do not wait for each other, so sections finish in any order and uiState can
     * emit once per finished section; viewModelScope cancels any loader still running when the
     * view model is cleared.
     */
    init {

        viewModelScope.launch(Dispatchers.IO) { LatestMoviesLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { SlidersLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestSeriesLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { WeeklyPlaysLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestAnimationsLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestKoreanLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestTurkishLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestDocumentariesLoader(this@MovieViewModel, movieRepository).load() }
        // Romance has no loader class of its own; on failure it logs and leaves
        // latestRomanceState as an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request leaves the flow at its previous value, which is the initial empty
            // list because nothing else writes it.
            try {
                latestRomanceState.value = movieRepository.getLatestRomance()
            } catch (e: Exception) {
                Log.i("ACETEST", "getLatestRomance:e $e ")
                // getStackTraceString turns the trace into text, and print sends it to standard
                // output rather than to the log.
                print(Log.getStackTraceString(e))
            }
        }
        // Called directly on the view model instead of through a loader class.
        viewModelScope.launch(Dispatchers.IO) { userPlaylistsLoader() }
        viewModelScope.launch(Dispatchers.IO) { BestKargadanLoader(this@MovieViewModel, movieRepository).load() }
        viewModelScope.launch(Dispatchers.IO) { LatestBlogsLoader(this@MovieViewModel, movieRepository).load() }
    }
}
