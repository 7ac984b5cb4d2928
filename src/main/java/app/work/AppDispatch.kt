package app.work

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's kinds of the merged DispatchLambda (DispatchLambda.kt, whose other kinds are library
 * internals and stay out of the build): kind 12 marks the main screen as shown, on the main thread.
 */
class DispatchLambda(val target: Any?, val argument: Any?, val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val scope = this.target as CoroutineScope
        val flag = argument as MutableState<Any?>
        scope.launch(Dispatchers.Main) { flag.value = true }
    }
}
