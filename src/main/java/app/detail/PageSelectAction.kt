package app.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tab of a pager (the download lists' language or season tabs, kinds 0 and 1, and the source
 * chips, kind 2): scrolls the pager to its page in the given scope.
 */
class PageSelectAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when (kind) {
                0 -> PageRefreshEffect(pagerState, index)(this)
                1 -> PageRetryEffect(pagerState, index)(this)
                else -> PageLoadEffect(pagerState, index)(this)
            }
        }
    }
}
