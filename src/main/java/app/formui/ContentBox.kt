/*
 * Draws the contact form as a full-screen column whose four text fields show the values in
 * ContactFormState and pass every edit to the caller's callbacks. The composable keeps no state of
 * its own, so typed text appears only after the caller writes it back into the state. The button
 * only calls onSubmit, and the line under it shows whatever message the state carries, such as a
 * refusal or the server's answer.
 */
package app.formui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form.ContactFormState
import app.theme.AppColors

/**
 * The contact form: phone, name, email and address, a submit button and the form's message.
 */
@Composable
fun ContentBox(
    state: ContactFormState,
    modifier: Modifier?,
    onPhoneChanged: (String) -> Unit,
    onNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onAddressChanged: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // A null modifier falls back to a plain Modifier, so the fill, background and 16dp padding
    // still apply.
    Column(
        (modifier ?: Modifier).fillMaxSize().background(AppColors.background).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        OutlinedTextField(state.phone, onPhoneChanged, Modifier.fillMaxWidth(), label = { Text("شماره تماس") })
        OutlinedTextField(state.name, onNameChanged, Modifier.fillMaxWidth(), label = { Text("نام") })
        OutlinedTextField(state.email, onEmailChanged, Modifier.fillMaxWidth(), label = { Text("ایمیل") })
        OutlinedTextField(state.address, onAddressChanged, Modifier.fillMaxWidth(), label = { Text("آدرس") })
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) { Text("ارسال") }
        // Nothing is drawn while message is null, so no empty line sits under the button.
        state.message?.let { Text(it, color = AppColors.accent) }
    }
}
