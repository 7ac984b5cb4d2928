/*
 * Animates the pager to the given page, suspending until the animation ends.
 */
package app.feed

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToIndexContinuation(owner: PagerState, index: Int) {
    owner.animateScrollToPage(index)
}
