package app.panel

/**
 * What the playlist editor shows: one list's titles (its id), the form of a new list, the user's
 * lists, or the form of one list (Edit, in TextEdit.kt).
 */
sealed class PlaylistUiState

data class PlaylistLoadingState(val playlistId: Int) : PlaylistUiState()

object PlaylistEmptyState : PlaylistUiState()

object PlaylistContentState : PlaylistUiState()
