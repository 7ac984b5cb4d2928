package app.actions

import android.content.Context
import androidx.navigation.NavHostController
import app.login.EmailSentToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A message callback that needs the page's scope, context and nav controller. Kind 19 (the
 * forgotten-password page, MultiActionLambda branch 8) shows the server's answer to a reset email
 * and goes back (EmailSentToast).
 */
class ContextCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val navigator: NavHostController,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = EmailSentToast(context, message, navigator, null) as suspend CoroutineScope.() -> Unit)
    }
}
