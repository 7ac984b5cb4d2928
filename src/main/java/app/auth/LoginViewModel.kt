package app.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The forgotten-password page's view model (ForgetRoute): its email field and the reset request. */
class LoginViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** The page's email field, read by its send action (MultiActionLambda branch 8). */
    val emailState = mutableStateOf(TextFieldValue(""))

    /** Sends the reset email: [onSent] gets the server's answer, [onError] a failed request's message. */
    suspend fun sendEmail(email: String, onSent: (String) -> Unit, onError: (String) -> Unit) {
        loadingState.value = true
        try {
            onSent(userRepository.resetPassword(email))
        } catch (e: Exception) {
            onError(e.message.orEmpty())
        } finally {
            loadingState.value = false
        }
    }
}
