package app.mbti

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.AppHelpers
import app.ui.util2.invokeComposable

/**
 * ChangeMbtiRoute's content (destination lambda: scope, back-stack entry, composer, changed): the
 * type grid of AppHelpers.MbtiSelector with the user's current type chosen; saving sends the
 * chosen type, and the answer is shown as a toast.
 */
class ChangeMbtiContent(private val context: Context) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        (p3 as Composer).invokeComposable { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        val viewModel: MbtiViewModel = hiltViewModel()
        val state by viewModel.loginState.collectAsState()
        val user by viewModel.user.collectAsState()
        val type = user?.mbti ?: return
        val onChange = remember(viewModel) { MbtiChangeCallback(viewModel) }
        AppHelpers.MbtiSelector(type, onChange, state, null, null, currentComposer, 0)
        LaunchedEffect(state) {
            val result = state as? MbtiState.Result ?: return@LaunchedEffect
            val message = result.message.ifBlank { if (result.success) return@LaunchedEffect else "خطا" }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The selector's save callback: sends the chosen type. */
class MbtiChangeCallback(private val viewModel: MbtiViewModel) : (String) -> Unit {
    override fun invoke(type: String) {
        viewModel.changeType(type)
    }
}
