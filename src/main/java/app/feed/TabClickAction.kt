package app.feed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on a home tab: scrolls the pager to that tab's page. */
class TabClickAction(
    private val index: Int,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollToIndexContinuation(pagerState, index) }
    }
}
