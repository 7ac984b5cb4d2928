package app.feed

import K.E_2
import K.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every 4 seconds, moves the pager one page on, wrapping to the first page after the last.
suspend fun pollingLoopContinuation(
    scope: CoroutineScope,
    items: List<*>,
    pager: b_2,
) {
    // An empty list returns before any delay, so no loop ever starts.
    if (items.isEmpty()) {
        return
    }
    while (scope.isActive) {
        delay(4000L)
        // This guard prevents the modulo below from throwing ArithmeticException on a zero
        // divisor.
        if (pager.m() == 0) {
            continue
        }
        if (pager.k.a()) {
            continue
        }
        // With m() of 5 and k() of 4, this passes (4+1)%5 = 0.
        E_2.g(pager, (pager.k() + 1) % pager.m())
    }
}
