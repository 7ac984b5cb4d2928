package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserModel
import app.user.UserRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The main route's view model: the signed-in user (null when logged out), and at start the stored
 * user's profile and the subscription config are refreshed.
 */
class WelcomeViewModel(val userRepository: UserRepository) : ViewModel() {

    val currentUser: StateFlow<UserModel?> =
        userRepository.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch { ItemFetcher(this@WelcomeViewModel).fetch() }
        viewModelScope.launch {
            try {
                DependencyRefresher(this@WelcomeViewModel).refresh()
            } catch (e: Exception) {
            }
        }
    }
}
