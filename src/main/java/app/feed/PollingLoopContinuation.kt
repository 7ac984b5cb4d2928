package app.feed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every 4 seconds, moves the pager one page on, wrapping to the first page after the last.
suspend fun pollingLoopContinuation(
    scope: CoroutineScope,
    items: List<*>,
    pager: PagerState,
) {
    // An empty list returns before any delay, so no loop ever starts.
    if (items.isEmpty()) {
        return
    }
    while (scope.isActive) {
        delay(4000L)
        // This guard prevents the modulo below from throwing ArithmeticException on a zero
        // divisor.
        if (pager.pageCount == 0) {
            continue
        }
        if (pager.isScrollInProgress) {
            continue
        }
        // With 5 pages and page 4 current, this passes (4+1)%5 = 0.
        pager.animateScrollToPage((pager.currentPage + 1) % pager.pageCount)
    }
}
