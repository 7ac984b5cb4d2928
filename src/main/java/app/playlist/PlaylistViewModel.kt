package app.playlist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Movie
import app.model.UserModel
import app.model.UserPlaylist
import app.panel.PlaylistContentState
import app.panel.PlaylistEmptyState
import app.panel.PlaylistLoadingState
import app.panel.PlaylistEditorState
import app.user.UserRepository
import com.lanterex.R
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.playlist.PlaylistRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The signed-in user's own playlists (the panel's "my lists"): create one, open one with its
 * titles, add (search) and remove titles, save and delete. The work itself is in
 * Create/Delete/UpdatePlaylistItemsCoroutine.kt.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaylistViewModel(
    val repository: PlaylistRepository,
    userRepository: UserRepository,
    private val movieRepository: MovieRepository
) : ViewModel() {

    val userFlow: Flow<UserModel?> = userRepository.observeUser()

    val isSaving = MutableStateFlow(false)

    /** The editor's state; null until the user's lists have loaded. */
    val uiState = MutableStateFlow<PlaylistEditorState?>(null)

    val playlists = MutableStateFlow<List<UserPlaylist>>(emptyList())

    /** The titles of the list being edited, in their order. */
    val items = MutableStateFlow<List<Movie>>(emptyList())

    val playlistName = MutableStateFlow("")

    private val searchQuery = MutableStateFlow("")

    val searchResults: Flow<PagingData<Movie>> = searchQuery
        .flatMapLatest { query -> if (query.isBlank()) flowOf(PagingData.empty()) else movieRepository.searchMoviesPager(query) }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch { loadPlaylists() }
    }

    suspend fun loadPlaylists() {
        try {
            val user = userFlow.first() ?: return
            playlists.value = repository.fetchPage(1, 30, user.id, "date").filter { it.authorId == user.id }
            // The user's lists show; with none, the form of a new list.
            uiState.value = PlaylistEditorState(
                playlistId = null,
                title = "",
                description = "",
                poster = null,
                note = "",
                isSaveEnabled = true,
                selectedMovies = items.value,
                searchQuery = searchQuery.value,
                searchResults = searchResults,
                titleRes = R.string.my_lists,
                mode = if (playlists.value.isEmpty()) PlaylistEmptyState else PlaylistContentState,
                playlists = playlists.value
            )
        } catch (e: Exception) {
            Log.i("ACETEST", "loadPlaylists: $e")
        }
    }

    /**
     * The header button hands back the state it shows, which switches between the user's lists and
     * the form of a new list; a list's "edit" hands the state of that list's form, which shows.
     */
    fun onEventChange(state: PlaylistEditorState) {
        uiState.value = when (state.mode) {
            is PlaylistContentState -> state.copy(mode = PlaylistEmptyState)
            is PlaylistEmptyState -> state.copy(mode = PlaylistContentState)
            else -> state
        }
    }

    fun onSearchValueChange(query: String) {
        searchQuery.value = query
        uiState.value = uiState.value?.copy(searchQuery = query)
    }

    /** Adds titles to the list being edited; a title already in it is kept once. */
    fun addMovies(movies: List<Movie>) {
        items.value = (items.value + movies).distinctBy { it.id }
        uiState.value = uiState.value?.copy(selectedMovies = items.value)
    }

    /** A tap on a search result adds it to the list; a tap on a title of the list removes it. */
    fun onMovieClick(movie: Movie) {
        items.value = if (items.value.any { it.id == movie.id }) items.value.filter { it.id != movie.id } else items.value + movie
        uiState.value = uiState.value?.copy(selectedMovies = items.value)
    }

    /** A list's "edit titles": its titles load as the selection of the titles editor. */
    fun onMovieClick(playlist: UserPlaylist) {
        viewModelScope.launch {
            items.value = try { movieRepository.getPlaylistMovies(playlist.id) } catch (e: Exception) { emptyList() }
            uiState.value = uiState.value?.copy(playlistId = playlist.id, title = playlist.title, selectedMovies = items.value,
                mode = PlaylistLoadingState(playlist.id))
        }
    }
}
