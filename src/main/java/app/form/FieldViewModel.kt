package app.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.TextActionHandler
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The contact form's fields (ConnectUsRoute) and the message shown after a submit.
 */
data class ContactFormState(
    val phone: String = "",
    val name: String = "",
    val email: String = "",
    val address: String = "",
    val message: String? = null
)

/**
 * Holds the contact form. submit refuses a form with an empty field; a full one goes to the
 * backend (android-contact), whose answer, or the failure, shows as the film request form's does.
 */
class FieldViewModel(val users: UserRepository) : ViewModel() {

    val mutableState = MutableStateFlow(ContactFormState())
    val state: StateFlow<ContactFormState> = mutableState.asStateFlow()

    fun submit() {
        val form = mutableState.value
        if (listOf(form.phone, form.name, form.email, form.address).any { it.isBlank() }) {
            mutableState.value = form.copy(message = "لطفا همه فیلدها را پر کنید")
            return
        }
        // A complete form clears an earlier refusal.
        mutableState.value = form.copy(message = null)
        viewModelScope.launch {
            try {
                val res = users.api.sendContact(form.phone, form.name, form.email, form.address)
                TextActionHandler(viewModelScope, users.context, if (res.success) 16 else 17)(res.msg)
            } catch (e: Exception) {
                TextActionHandler(viewModelScope, users.context, 17)(e.message ?: "خطا")
            }
        }
    }
}
