package app.login

import app.user.UserRepository

internal suspend fun loadUserCoroutine(
    label: AuthViewModel,
    viewModel: UserRepository,
    userId: Int
) {
    try {


        // The captcha is requested with the session id as text, and the result goes into
        // errorMessageState.
        label.errorMessageState.value = viewModel.generateCaptcha(userId.toString())
    }catch (e : Exception){
        // A failure is only printed, and errorMessageState keeps its previous value.
        e.printStackTrace()
    }
}
