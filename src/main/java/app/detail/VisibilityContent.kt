/*
 * Builds a dialog for an AnimatedVisibility block: a dismiss callback is remembered against the
 * visible state, the body is wrapped in a remembered composable lambda, and Dialog receives both.
 * The two branches differ only in the lambda's group key and the DialogContent variant.
 */
package app.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.Composable
import app.dialogs.DialogContent
import app.ui.util2.invokeComposable

// Content shown inside an AnimatedVisibility: a dialog whose dismiss action and body depend on the variant.
class VisibilityContent(private val visible: MutableState<Boolean>, private val variant: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Both variants show the same kind of dialog, closed by clearing visible. Variant 0 shows
     * DialogContent variant 1; any other variant DialogContent variant 3.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The dismiss lambda is rebuilt only when visible is a different state object;
                // otherwise the remembered one is reused, and calling it sets visible to false.
                composer.startReplaceableGroup(5004770)
                val stateChanged = composer.changed(visible)
                var onDismiss = composer.rememberedValue()
                if (stateChanged || onDismiss == Composer.Empty) {
                    onDismiss = { visible.value = false }
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                // Each branch remembers its body lambda under its own fixed key, so the two
                // branches never share one lambda.
                val body = composer.invokeComposable { rememberComposableLambda(-18278286, true, DialogContent(visible, 1)) }
                // Dialog calls the body with the current composer and zero changed flags.
                composer.invokeComposable { Dialog(onDismiss as () -> Unit, content = { body(currentComposer, 0) }) }
            }
            else -> {
                composer.startReplaceableGroup(5004770)
                val stateChanged = composer.changed(visible)
                var onDismiss = composer.rememberedValue()
                if (stateChanged || onDismiss == Composer.Empty) {
                    onDismiss = { visible.value = false }
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                val body = composer.invokeComposable { rememberComposableLambda(1704725420, true, DialogContent(visible, 3)) }
                composer.invokeComposable { Dialog(onDismiss as () -> Unit, content = { body(currentComposer, 0) }) }
            }
        }
    }
}
