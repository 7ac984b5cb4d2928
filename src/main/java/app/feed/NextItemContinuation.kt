package app.feed

import androidx.compose.foundation.pager.PagerState

suspend fun nextItemContinuation(pager: PagerState) {
    // Passes the current page plus one, and nothing here caps it at the last index.
    pager.animateScrollToPage(pager.currentPage + 1)
}
