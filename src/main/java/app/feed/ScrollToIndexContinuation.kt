package app.feed

import K.E_2

suspend fun scrollToIndexContinuation(owner: E_2, index: Int) {
    // The index is forwarded as given, with no clamping done in this function.
    E_2.g(owner, index)
}
