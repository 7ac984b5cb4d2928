package app.feed

import H.y_2

suspend fun showItemContinuation(listState: y_2, index: Int) {
    // The index is forwarded unchanged, and no range check happens before y_2.f.
    y_2.f(listState, index)
}
