package app.login

import app.user.UserRepository
import kotlin.coroutines.cancellation.CancellationException
import com.lanterex.data.api.user.LoginRequest

internal suspend fun loginCoroutine(
    label: AuthViewModel,
    viewModel: UserRepository,
    email: String,
    password: String,
    deviceName: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val f = label.loadingState

    try {
        // The session id is sent as the captcha code, so it must be the id the last captcha was
        // generated for.
        val r = viewModel.login(
            LoginRequest(
                email = email,
                password = password,
                captchaCode = label.sessionId.toString(),
                deviceName = deviceName
            )
        )

        f.value = (false)
        // Passing null starts a new session id and a new captcha, so any later attempt uses the
        // new one.
        label.loadUserData(null)

        if (r.success) {
            onSuccess()
        } else {
            onError(r.message)
        }


    }catch (e:Exception){
        // Loading is cleared on an exception too; cancellation is rethrown, anything else goes to
        // onError.
        f.value = false
        if (e is CancellationException) throw e
        onError(e.message ?: e.toString())
    }

}
