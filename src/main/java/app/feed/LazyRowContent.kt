/*
 * Adds itemCount entries to a lazy list, each drawn by ComposeColumnContentleList with its index
 * and the same state value.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowContent(
    private val itemCount: Int,
    private val state: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(count = itemCount) { ComposeColumnContentleList(it, state) }
    }
}
