/*
 * Suspending callback that animates the captured pager to the captured index; it returns once the
 * scroll animation finishes.
 */
package app.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PageRetryEffect(private val pagerState: PagerState, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
