/*
 * Adapts the form's seven-string registration callback into a named call to
 * AuthViewModel.register. onSuccess passes through unchanged, and errors go to a TextActionHandler
 * built from scope, context and errorAction.
 */
package app.login

import android.content.Context
import app.navigation.TextActionHandler
import kotlinx.coroutines.CoroutineScope

class RegisterCallback(
    private val viewModel: AuthViewModel,
    private val onSuccess:() -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val errorAction: Int,


) :(
    String,
    String,
    String,
    String,
    String,
    String,
    String
) -> Unit {
    /**
     * This signature fixes the order of the seven values. A caller passing them in another order
     * would send each value under the wrong name, since all seven are plain strings.
     */
    override fun invoke(
        name :String,
        email :String,
        password :String,
        passwordConfirmation:String,
        gender  :String,
        mbti  :String,
        securityCode :String,
    ) {
        // A new TextActionHandler is created for every submission.
        viewModel.register(
            name = name,
            email = email,
            password = password, passwordConfirmation = passwordConfirmation, gender = gender, mbtiType = mbti,
            securityCode = securityCode,
            onSuccess = onSuccess,
            onError = TextActionHandler(scope = scope, caseIndex = errorAction, context =context )
        )
    }

}
