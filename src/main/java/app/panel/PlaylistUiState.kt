package app.panel

/**
 * What the playlist editor shows: loading, no lists, the user's lists, or one list being edited
 * (Edit, in TextEdit.kt).
 */
sealed class PlaylistUiState

object PlaylistLoadingState : PlaylistUiState()

object PlaylistEmptyState : PlaylistUiState()

object PlaylistContentState : PlaylistUiState()
