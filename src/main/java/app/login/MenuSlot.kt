package app.login

import android.content.Context
import app.navigation.TextActionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The login card's callback (username, password, captcha answer): logs in with [viewModel]; a
 * failure shows the server's message as an error toast (TextActionHandler case 15, ErrorToast).
 */
class MenuSlot(
    private val viewModel: AuthViewModel,
    private val onSuccess: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context
) : (String, String, String) -> Unit {
    override fun invoke(username: String, password: String, captcha: String) {
        viewModel.login(
            username = username,
            password = password,
            captcha = captcha,
            onSuccess = onSuccess,
            onError = TextActionHandler(scope = scope, caseIndex = 15, context = context)
        )
    }
}
