package app.form

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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
 * Holds the contact form. The code names no route to post the form to, so submit only checks
 * that every field is filled and says so.
 */
class FieldViewModel : ViewModel() {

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
        Log.i("ACETEST", "contact form: no route to send it to")
    }
}
