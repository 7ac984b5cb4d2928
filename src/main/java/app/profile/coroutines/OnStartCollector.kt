/*
 * Runs the owner's optional start action, then collects the given emission, always in that order.
 */
package app.profile.coroutines

import app.ui.SuspendingCollector

class OnStartCollector(private val owner: StateOwner, private val collector: SuspendingCollector, private val input: Emission) {
    suspend fun start() {
        owner.startAction?.invoke()
        collector.collect(input)
    }
}
