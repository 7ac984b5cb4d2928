package app.feed

import K.E_2
import K.b_2

suspend fun nextItemContinuation(pager: b_2) {
    // Passes k() plus one to E_2.g, and nothing here caps it at the last index.
    E_2.g(pager, pager.k() + 1)
}
