package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Sends the forgotten-password request for an email address (ForgetRoute). */
class ForgetPasswordViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** The page's email field, read by its send action (MultiActionLambda branch 8). */
    val emailState = mutableStateOf(TextFieldValue(""))

    /** Sends the reset email: [onSent] gets the server's message, [onError] a failed request's. */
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

    /** [onResult] gets the server's message; a failed request gives an empty one. */
    fun resetPassword(email: String, onResult: (String) -> Unit) {
        loadingState.value = true
        viewModelScope.launch {
            val message = try {
                userRepository.resetPassword(email)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            loadingState.value = false
            onResult(message)
        }
    }
}
