/*
 * A callable that fills a lazy list with one item per MoviePreview, keyed by preview id. Each item
 * calls moviesRow with the full list, its own index and the shared scroll, focus and state
 * objects.
 */
package app.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.MovieDetail
import kotlinx.coroutines.CoroutineScope

class RowItemsContent(
    private val items: List<MoviePreview>,
    private val pagerState: BringIntoViewRequester,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val navigator: DownloadState,
    private val itemContent: @Composable (MoviePreview) -> Unit,
    private val scrollState: MutableState<ScrollState>,
    private val snapshot: MovieDetail
) : (LazyListScope) -> Unit {
    /**
     * Preview ids must be unique within items, since a lazy list rejects duplicate keys; the item
     * itself is ignored and only its index is passed on.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.itemsIndexed(
            items = items,
            key = { _, item -> item.id }
        ) { index, _ ->
            moviesRow(
                items,
                pagerState,
                scope,
                lazyListState,
                navigator,
                itemContent,
                scrollState,
                index,
                snapshot
            )
        }
    }
}
