package app.panel

import android.net.Uri
import androidx.paging.PagingData
import app.model.Movie
import kotlinx.coroutines.flow.Flow

/**
 * What the playlist editor (drawSubtitleSearch) shows: in PlaylistContentState the titles of the
 * list being edited (playlistId) with the movie search, in PlaylistEmptyState the form of a new
 * list.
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
    val mode: PlaylistUiState
)
