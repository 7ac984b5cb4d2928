package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToCurrentContinuation(listState: LazyListState, pager: PagerState) {
    // Uses the current page as read at call time, so a later change is not followed.
    listState.animateScrollToItem(pager.currentPage)
}
