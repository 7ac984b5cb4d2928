package app.mbti

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The change-type screen's effect: the server's answer to a change is shown as a toast ("خطا" for a failure without one). */
class StateEffect(
    private val state: State<*>,
    private val context: Context,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = state.value as? MbtiState.Result ?: return
        val message = result.message.ifBlank { if (result.success) return else "خطا" }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
