package app.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.model.UserPlaylist
import app.panel.Edit
import app.panel.PlaylistEditorState
import app.panel.drawSummaryCard

/**
 * List content of the playlist editor, by [kind]; 12 is the user's lists: one drawSummaryCard each,
 * whose "edit" hands [onAddClick] the editor state of that list's form, "edit titles" hands
 * [onMoveClick] the list and "delete" hands [onDismissClick] the list.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    private val uiState: PlaylistEditorState,
    private val onAddClick: Function1<*, *>,
    private val onMoveClick: Function1<*, *>,
    private val onDismissClick: Function1<*, *>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(uiState.playlists, key = { it.id }) { playlist ->
            drawSummaryCard(
                playlist,
                { (onAddClick as (Any?) -> Any?)(uiState.copy(playlistId = playlist.id, title = playlist.title, mode = Edit(playlist.title, playlist.description, playlist.cover.orEmpty()))) },
                onMoveClick as (UserPlaylist) -> Unit,
                { (onDismissClick as (Any?) -> Any?)(playlist) }
            )
        }
    }
}
