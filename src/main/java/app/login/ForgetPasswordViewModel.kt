package app.login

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
