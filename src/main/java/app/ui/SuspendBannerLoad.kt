/*
 * Publishes an item as the target's current value while its loader runs, and hosts content with an
 * overlay anchored to the content's position.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

class SuspendBannerLoad(
    private val viewModel: SemanticsTarget,
    private val item: LoadableItem,
) {

	/**
	 * The finally block clears current even if load throws or the coroutine is cancelled.
	 */
	suspend operator fun invoke() {
		try {
			// mark the item as active while it loads
			viewModel.current.value = item
			item.loader.load()
		} finally {
			// clear the active item
			viewModel.current.value = null
		}
	}
}

@Composable
fun SemanticsTargetHost(
	modifier: Modifier,
	anchor: MutableState<LayoutCoordinates?>,
	content: @Composable () -> Unit,
	target: SemanticsTarget,
) {
	Box(
		modifier.onGloballyPositioned { anchor.value = it },
		propagateMinConstraints = true,
	) {
		content()
		// The lambda lets Overlay read the most recently recorded coordinates.
		target.Overlay { anchor.value }
	}
}
