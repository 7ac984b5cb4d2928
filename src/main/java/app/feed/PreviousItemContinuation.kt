package app.feed

import K.E_2
import K.b_2

suspend fun previousItemContinuation(pager: b_2) {
    // Passes k() minus one unchecked, so it yields -1 when k() is 0.
    E_2.g(pager, pager.k() - 1)
}
