package app.panel

import android.net.Uri
import androidx.paging.PagingData
import app.model.Movie
import app.model.UserPlaylist
import kotlinx.coroutines.flow.Flow

/**
 * What the playlist editor (drawSubtitleSearch) shows: in PlaylistContentState the user's lists
 * ([playlists]), in PlaylistLoadingState the titles of one list (playlistId) with the movie search,
 * in PlaylistEmptyState the form of a new list and in Edit the form of a list.
 */
data class PlaylistEditorState(
    val playlistId: Int?,
    val title: String,
    val description: String,
    val poster: Uri?,
    val note: String,
    val isSaveEnabled: Boolean,
    val selectedMovies: List<Movie>,
    val searchQuery: String,
    val searchResults: Flow<PagingData<Movie>>,
    val titleRes: Int,
    val mode: PlaylistUiState,
    val playlists: List<UserPlaylist> = emptyList()
)
