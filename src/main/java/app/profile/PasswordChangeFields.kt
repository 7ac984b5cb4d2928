/*
 * Renders the three masked password inputs of the profile form from ProfileUiState and sends each
 * edit to its own callback, so the caller owns the values and any validation. Each field is a
 * label text followed by an OutlinedInputField that reuses the label as its placeholder.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.OutlinedInputField
import com.lanterex.R

/**
 * The edit-profile form's password section: the current password, the new one and its repeat,
 * each masked.
 */
@Composable
fun PasswordChangeFields(
    uiState: ProfileUiState,
    onOldPasswordValueChange: (String) -> Unit,
    onPassword1ValueChange: (String) -> Unit,
    onPassword2ValueChange: (String) -> Unit
) {
    // PasswordField emits its label and field with no wrapper, so both land directly in this
    // Column. The 8dp gap therefore falls between each label and its field as well as between
    // fields.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The current-password label is an inline literal, while the other two labels come from
        // string resources.
        PasswordField("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0641\u0639\u0644\u06cc", uiState.oldPassword, onOldPasswordValueChange)
        PasswordField(stringResource(R.string.password), uiState.password1, onPassword1ValueChange)
        PasswordField(stringResource(R.string.password_confirm), uiState.password2, onPassword2ValueChange)
    }
}

@Composable
private fun PasswordField(label: String, value: String, onValueChange: (String) -> Unit) {
    Text(label, color = AppColors.Content, style = AppTypography.bodyLarge)
    // PasswordVisualTransformation only masks what is drawn; onValueChange still receives the
    // plain text.
    OutlinedInputField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = label,
        leadingIcon = R.drawable.ic_lock,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}
