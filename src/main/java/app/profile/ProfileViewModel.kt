/*
 * Keeps one mutable flow per editable profile field and fills them from the repository's observed
 * user. It merges them into a single ProfileUiState stream for the screen. Edits are written
 * straight into the individual flows, and uiState recomputes on each change. Whenever the observed
 * user emits a different value, every field is overwritten, so unsaved edits and typed passwords
 * are lost. A one-off background refresh asks the repository to reload the current user's profile.
 */
package app.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel(
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Shared by the init collector and by SaveProfileCoroutine, which reads its first value to get
     * the user id.
     */
    val userFlow = userRepository.observeUser()

    val name = MutableStateFlow("")
    val lastName = MutableStateFlow("")
    val username = MutableStateFlow("")
    val displayName = MutableStateFlow("")
    val email = MutableStateFlow("")
    val city = MutableStateFlow("")
    val phoneNumber = MutableStateFlow("")
    val type = MutableStateFlow("")
    val url = MutableStateFlow("")
    val bio = MutableStateFlow("")
    val oldPassword = MutableStateFlow("")
    val password1 = MutableStateFlow("")
    val password2 = MutableStateFlow("")
    val uri = MutableStateFlow<Uri?>(null)
    val loading = MutableStateFlow(false)

    /**
     * With fifteen flows, combine passes their latest values as an array in argument order. Each
     * index below must match its position in this list, so adding or reordering a flow means
     * updating the casts.
     */
    val uiState: StateFlow<ProfileUiState?> =
        combine(
            name, lastName, username, displayName, email,
            city, phoneNumber, type, url, bio,
            oldPassword, uri, password1, password2, loading
        ) { flows ->
            ProfileUiState(
                name = flows[0] as String,
                lastName = flows[1] as String,
                username = flows[2] as String,
                displayName = flows[3] as String,
                email = flows[4] as String,

                city = flows[5] as String,
                phoneNumber = flows[6] as String,
                type = flows[7] as String,
                url = flows[8] as String,
                bio = flows[9] as String,

                oldPassword = flows[10] as String,
                uri = flows[11] as Uri?,
                password1 = flows[12] as String,
                password2 = flows[13] as String,
                loading = flows[14] as Boolean
            )
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ProfileUiState(
                name = "",
                lastName = "",
                username = "",
                displayName = "",
                email = "",
                city = "",
                phoneNumber = "",
                type = "",
                url = "",
                bio = "",
                uri = null,
                loading = false,
                oldPassword = "",
                password1 = "",
                password2 = ""
            )
        )

    init {
        viewModelScope.launch {
            userFlow.distinctUntilChanged()
                .collect {
                    // A null user clears every field to an empty string rather than leaving the
                    // old text in place.
                    name.value = it?.realName ?: ""
                    lastName.value = it?.lastName ?: ""
                    username.value = it?.name ?: ""
                    displayName.value = it?.displayName ?: ""
                    email.value = it?.email ?: ""
                    city.value = it?.city ?: ""
                    phoneNumber.value = it?.phoneNumber ?: ""
                    type.value = it?.mbti ?: ""
                    url.value = it?.profileUrl ?: ""
                    bio.value = it?.bio ?: ""
                    // The chosen image, the password inputs and the loading flag are reset on each
                    // new user value.
                    uri.value = null
                    oldPassword.value = ""
                    password1.value = ""
                    password2.value = ""
                    loading.value = false
                }
        }

        // Runs on the IO dispatcher so the repository call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Waits for the first user value; with no stored user there is no id, so nothing
                // is refreshed.
                val user = userFlow.first() ?: return@launch
                userRepository.refreshUserProfile(user.id)
            } catch (e: Exception) {
                // A failed refresh is ignored; the cached user stays in place.
            }
        }
    }
}
