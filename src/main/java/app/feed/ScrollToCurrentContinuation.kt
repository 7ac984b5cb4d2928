package app.feed

import H.y_2
import K.b_2

suspend fun scrollToCurrentContinuation(listState: y_2, pager: b_2) {
    // Uses pager.k() as read at call time, so a later change is not followed.
    y_2.f(listState, pager.k())
}
