/*
 * Animates a lazy list to the item at pageIndex, then asks the requester to bring its element
 * fully into view.
 */
package app.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToIndexSuspend(
    pagerState: LazyListState,
    pageIndex: Int,
    scrollHelper: BringIntoViewRequester
) {
    pagerState.animateScrollToItem(pageIndex)
    scrollHelper.bringIntoView()
}
