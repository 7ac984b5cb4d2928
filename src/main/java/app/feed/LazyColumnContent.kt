/*
 * Builds the home feed as a fixed sequence of lazy list entries, each a composable that reads the
 * shared HomeScreenUiState. Each callback passed in is routed to the entry that raises it. The
 * order of the item calls is the on-screen order. The same listState and scope are handed to
 * several entries, so they act on one shared scroll position.
 */
package app.feed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.model.Banner
import app.model.Movie
import app.model.UserPlaylist
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (LazyListScope) -> Unit lets an instance stand wherever a LazyListScope content
 * block is expected, with all callbacks bound at construction.
 */
class LazyColumnContent(
    private val playlistRepositoryHolder: HomeScreenUiState,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val onItemClick: (Banner) -> Unit,
    private val onHeaderClick: () -> Unit,
    private val onAction: (Movie) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onLoadMore1: () -> Unit,
    private val onLoadMore2: () -> Unit,
    private val onLoadMore3: () -> Unit,
    private val onLoadMore4: () -> Unit,
    private val onLoadMore5: () -> Unit,
    private val onLoadMore6: () -> Unit,
    private val onLoadMore7: () -> Unit,
    private val onLoadMore8: () -> Unit,
    private val onLoadMore9: () -> Unit,
    private val onLoadMore11: (UserPlaylist) -> Unit,
    private val onLoadMore12: (UserPlaylist, Boolean) -> Unit,
    private val onLoadMore13: () -> Unit,
    private val onLoadMore14: (Movie) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Entries are added without keys or content types, so each index means a position in this
        // sequence; inserting or moving a line here changes what an index held in listState points
        // at.
        with(lazyListScope) {
            item { MainScreenContentGroceryItem(playlistRepositoryHolder, listState = listState, scope = scope, onItem = onItemClick) }
            item { ContentHeaderItem(1, onHeaderClick) }
            // The same composable appears again two entries below with Vertical orientation; both
            // share onAction and listState.
            item { ComposeLazyRowContent(playlistRepositoryHolder, direction = Orientation.Horizontal, onAction = onAction, listState = listState) }
            item { ContentHeaderItem(2, onLoadMore) }
            item { ComposeLazyRowContent(playlistRepositoryHolder, direction = Orientation.Vertical, onAction = onAction, listState = listState) }
            // onLoadMore1 is also the onMore of the playlist entry further down, so both "more"
            // actions raise the same callback.
            item { ContentRowItem(3, playlistRepositoryHolder, onAction = onAction, onMore = onLoadMore1) }
            item { ContentHeaderItem(3, onLoadMore2) }
            item { GroceryHeaderItem(playlistRepositoryHolder, onMore = onLoadMore3, onAction = onAction, listState = listState) }
            item { ContentRowItem(4, playlistRepositoryHolder, onAction = onAction, onMore = onLoadMore4) }
            item { ContentRowItem(0, playlistRepositoryHolder, onAction = onAction, onMore = onLoadMore5) }
            item { ContentRowItem(1, playlistRepositoryHolder, onAction = onAction, onMore = onLoadMore6) }
            item { ContentRowItem(2, playlistRepositoryHolder, onAction = onAction, onMore = onLoadMore7) }
            // Takes only the two callbacks and none of the feed state, so it renders the same
            // whatever has loaded.
            item { ComposeContactItem(onLoadMore8, onLoadMore9) }
            // onLoadMore12 likes or unlikes a playlist.
            item { ComposePlaylistItemContent(playlistRepositoryHolder, onAction = onLoadMore11, onPlaylistAction = onLoadMore12, onMore = onLoadMore1) }
            // Takes no arguments, so it has no access to the feed state or any callback.
            item { ComposeGroceryItem() }
            item { ComposeRowContent(playlistRepositoryHolder, onAction = onAction) }
            item { ContentHeaderItem(0, onLoadMore13) }
            // onLoadMore14 receives the Movie whose toggle was used.
            item { ComposeToggleRowContent(playlistRepositoryHolder, onToggle = onLoadMore14) }
        }
    }
}
