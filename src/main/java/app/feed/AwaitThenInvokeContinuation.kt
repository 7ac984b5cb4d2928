/*
 * Calls y_2.f with the list state and index, then calls callback.a with null.
 */
package app.feed

import H.y_2
import L.b_2

suspend fun awaitThenInvokeContinuation(
    listState: y_2,
    index: Int,
    callback: b_2,
) {
    y_2.f(listState, index)
    callback.a(null)
}
