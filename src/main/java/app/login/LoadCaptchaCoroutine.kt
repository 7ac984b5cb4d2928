package app.login

import app.user.UserRepository

internal suspend fun loadCaptchaCoroutine(
    authViewModel: AuthViewModel,
    userRepository: UserRepository,
    sessionId: Int
) {
    try {


        // The captcha is requested with the session id as text, and the result goes into
        // captchaQuestionState.
        authViewModel.captchaQuestionState.value = userRepository.generateCaptcha(sessionId.toString())
    }catch (e : Exception){
        // A failure is only printed, and captchaQuestionState keeps its previous value.
        e.printStackTrace()
    }
}
