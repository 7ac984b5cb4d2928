package app.callbacks

import androidx.paging.PagingData
import app.model.UserPlaylist
import kotlinx.coroutines.flow.Flow

/**
 * The users' playlists in one order ("date" or "likes").
 */
data class ResultUiState(
    val type: String,
    val playlists: Flow<PagingData<UserPlaylist>>
)
