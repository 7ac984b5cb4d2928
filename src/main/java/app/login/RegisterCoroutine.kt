/*
 * Sends one registration request for AuthViewModel and reports the result. Only status 201 counts
 * as success; any other status sends the response message to onError. Unlike loginCoroutine, it
 * starts no new captcha session, and it clears the loading flag after the callback has run rather
 * than before.
 */
package app.login

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.user.UserRepository
import com.lanterex.data.api.user.RegisterRequest

internal suspend fun registerCoroutine(
    authViewModel: AuthViewModel,
    userRepository: UserRepository,
    name: String,
    email: String,
    password: String,
    passwordConfirmation: String,
    mbtiType: String,
    securityCode: String,
    gender: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val loadingState = authViewModel.loadingState

    try {
        // passwordConfirmation is sent as password_confirmation and mbtiType as mbtiTypeCode; the
        // other fields keep their names.
        val response = userRepository.register(RegisterRequest(
            name = name,
            email = email,
            password = password,
            password_confirmation = passwordConfirmation,
            gender = gender,
            mbtiTypeCode = mbtiType,
            securityCode = securityCode,
        ))

        if (response.status == 201){
            onSuccess()
        }else{
            onError(response.message)
        }

        Log.i("ACETEST", "register:response $response  ")
        // Because this line follows the callbacks, isLoading is still true while onSuccess or
        // onError runs.
        loadingState.value = (false)

    }catch (e:Exception){
        // An exception clears loading; cancellation is rethrown, anything else goes to onError.
        loadingState.value = false
        if (e is CancellationException) throw e
        onError(e.message ?: e.toString())
    }

}
