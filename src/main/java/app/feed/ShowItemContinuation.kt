package app.feed

import androidx.compose.foundation.lazy.LazyListState

suspend fun showItemContinuation(listState: LazyListState, index: Int) {
    // The index is forwarded unchanged, with no range check.
    listState.animateScrollToItem(index)
}
