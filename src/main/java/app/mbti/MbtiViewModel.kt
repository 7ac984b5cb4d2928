/*
 * Changes the signed-in user's MBTI type. changeType sets the state to Loading, then sends the
 * stored user's id and the chosen type to the repository and publishes the answer as a Result,
 * which the screen reads through loginState.
 */
package app.mbti

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserModel
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Changes the signed-in user's MBTI type (ChangeMbtiRoute). */
class MbtiViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val state = MutableStateFlow<MbtiState>(MbtiState.Idle)
    val loginState: StateFlow<MbtiState> = state.asStateFlow()

    /** The stored user; its mbti is the type shown as chosen. */
    val user: StateFlow<UserModel?> = userRepository.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun changeType(type: String) {
        state.value = MbtiState.Loading
        viewModelScope.launch {
            state.value = try {
                // The id is read from the store at call time, and 0 is sent when no user is
                // stored.
                val userId = userRepository.observeUser().first()?.id ?: 0
                val response = userRepository.changePersonality(userId, type)
                MbtiState.Result(response.success, response.msg.orEmpty())
            } catch (e: Exception) {
                MbtiState.Result(false, e.message.orEmpty())
            }
        }
    }
}
