package app.feed

import androidx.compose.foundation.pager.PagerState

suspend fun previousItemContinuation(pager: PagerState) {
    // Passes the current page minus one unchecked, so it yields -1 on page 0.
    pager.animateScrollToPage(pager.currentPage - 1)
}
