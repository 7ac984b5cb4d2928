/*
 * Runs one collect call on the holder, with its optional catch and finally callbacks around it.
 */
package app.profile.coroutines

import app.ui.SuspendingCollector

class CatchFinallyCollector(private val holder: TryFinallyHolder, private val collector: SuspendingCollector) {
    suspend fun start() {
        // finallyAction runs whether collection completes or fails
        try {
            collector.collect(holder)
        } catch (e: Throwable) {
            // Catching Throwable includes coroutine cancellation, so catchAction runs first, then
            // finallyAction, then the same error propagates.
            holder.catchAction?.invoke()
            holder.finallyAction?.invoke()
            throw e
        }
        holder.finallyAction?.invoke()
    }
}
