/*
 * Runs as a suspending function of a Boolean source and a packed offset: it launches a coroutine
 * with the store, the offset's packed value and the callback, then suspends on the source and
 * launches a second coroutine with its result.
 */
package app.sync

import app.events.EventCallback
import app.geometry.PackedOffset
import app.lambdas.SuspendSource
import app.state.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveAndNotifyLambda(
    val scope: CoroutineScope,
    val store: StateStore,
    val callback: EventCallback
) : suspend (SuspendSource<Boolean>, PackedOffset) -> Unit {

    override suspend fun invoke(
        source: SuspendSource<Boolean>,
        packedOffset: PackedOffset
    ) {
        val value = packedOffset.packed
        this.scope.launch(block = TaskContext(this.store, value, this.callback))
        // Wait for the source's outcome, then report it from a second coroutine.
        val local: Boolean = source.await()
        this.scope.launch(block = LaunchNotifyCoroutine(this.store, local, this.callback))
    }
}
