/*
 * A focus-change callback: when its item gains focus, it scrolls the list to pageIndex and brings
 * the item into view.
 */
package app.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ScrollOnReadyAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val pageIndex: Int,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Scroll the focused item into view
        if (state.isFocused) {
            // The scroll functions suspend, so they run in a coroutine launched from scope; losing
            // focus launches nothing.
            scope.launch {
                scrollToIndexSuspend(listState, pageIndex, bringIntoViewRequester)
            }
        }
    }
}
