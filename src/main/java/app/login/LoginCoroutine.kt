/*
 * Sends one login request for AuthViewModel and settles the outcome. It clears the loading flag,
 * starts a new captcha session, and then calls onSuccess or onError with the server's message.
 */
package app.login

import app.user.UserRepository
import kotlin.coroutines.cancellation.CancellationException
import com.lanterex.data.api.user.LoginRequest

internal suspend fun loginCoroutine(
    authViewModel: AuthViewModel,
    userRepository: UserRepository,
    email: String,
    password: String,
    captcha: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val loadingState = authViewModel.loadingState

    try {
        val response = userRepository.login(
            LoginRequest(
                email = email,
                password = password,
                captchaCode = authViewModel.sessionId.toString(),
                deviceName = captcha
            )
        )

        // Loading is cleared and a new captcha is requested before either callback runs, so the
        // captcha is replaced after every completed attempt, whether it succeeded or not.
        loadingState.value = (false)
        authViewModel.loadCaptcha(null)

        // Success depends on response.success alone. On failure, the server's message goes to
        // onError unchanged.
        if (response.success) {
            onSuccess()
        } else {
            onError(response.message)
        }


    }catch (e:Exception){
        // Loading is cleared on an exception too; cancellation is rethrown, anything else goes to
        // onError.
        loadingState.value = false
        if (e is CancellationException) throw e
        onError(e.message ?: e.toString())
    }

}
