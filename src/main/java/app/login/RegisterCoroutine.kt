package app.login

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.user.UserRepository
import com.lanterex.data.api.user.RegisterRequest

internal suspend fun registerCoroutine(
    label: AuthViewModel,
    userRepository: UserRepository,
    name: String,
    email: String,
    pass1: String,
    pass2: String,
    mbtiType: String,
    securityCode: String,
    gender: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val f = label.loadingState

    try {
        val r = userRepository.register(RegisterRequest(
            name = name,
            email = email,
            password = pass1,
            password_confirmation = pass2,
            gender = gender,
            mbtiTypeCode = mbtiType,
            securityCode = securityCode,
        ))

        // Only status 201 counts as success. Any other status passes the server message to
        // onError.
        if (r.status == 201){
            onSuccess()
        }else{
            onError(r.message)
        }

        Log.i("ACETEST", "register:response $r  ")
        // Loading is cleared after the callback has already run.
        f.value = (false)

    }catch (e:Exception){
        // An exception clears loading; cancellation is rethrown, anything else goes to onError.
        f.value = false
        if (e is CancellationException) throw e
        onError(e.message ?: e.toString())
    }

}
