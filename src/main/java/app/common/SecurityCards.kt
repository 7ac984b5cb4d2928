package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.compose.AppHelpers2
import app.login.RegisterSubmitAction
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.util2.invokeComposable

/**
 * Login tab of the auth card: the login form of AppHelpers2 (username, password, captcha question
 * with its answer and refresh, forgotten-password link, login button).
 */
@Suppress("UNCHECKED_CAST")
fun AccountSecurityCard(
    isLoading: Boolean,
    captcha: String,
    onRefresh: () -> Unit,
    onForgotPassword: () -> Unit,
    onClose: () -> Unit,
    onLogin: (Any?, Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int
) {
    composer.invokeComposable {
        AppHelpers2.LoginContent(isLoading, captcha, onRefresh, onForgotPassword, onClose, onLogin as (String, String, String) -> Unit)
    }
}

/**
 * Register tab of the auth card: the form, the MBTI test button and the type it returned, the
 * captcha, and the register button checked by RegisterSubmitAction.
 */
@Suppress("UNCHECKED_CAST")
fun MbtiSecuritySection(
    isLoading: Boolean,
    captcha: String,
    mbtiType: String?,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    onStartMbti: (Any?) -> Any?,
    onRegister: Function7<*, *, *, *, *, *, *, *>,
    composer: Composer,
    changed: Int
) {
    composer.invokeComposable {
        RegisterCard(isLoading, captcha, mbtiType, onRefresh, onClose, onStartMbti,
            onRegister as Function7<String, String, String, String, String, String, String, Unit>)
    }
}

@Composable
private fun RegisterCard(
    isLoading: Boolean,
    captcha: String,
    mbtiType: String?,
    onRefresh: () -> Unit,
    onClose: () -> Unit,
    onStartMbti: (Any?) -> Any?,
    onRegister: Function7<String, String, String, String, String, String, String, Unit>
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val name = rememberSaveable { mutableStateOf("") }
        val email = rememberSaveable { mutableStateOf("") }
        val password = rememberSaveable { mutableStateOf("") }
        val password2 = rememberSaveable { mutableStateOf("") }
        val answer = rememberSaveable { mutableStateOf("") }
        // true is "مرد" (male), false "زن": RegisterSubmitAction and the MBTI test read it so.
        val isMale = rememberSaveable { mutableStateOf(true) }
        Field(name, stringResource(2131886840))
        Field(email, stringResource(2131886228), KeyboardType.Email)
        Field(password, stringResource(2131886633), KeyboardType.Password)
        Field(password2, stringResource(2131886634), KeyboardType.Password)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(2131886338), color = AppColors.TextSecondary, style = AppTypography.bodyMedium)
            RadioButton(selected = isMale.value, onClick = { isMale.value = true })
            Text(stringResource(2131886496), color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
            RadioButton(selected = !isMale.value, onClick = { isMale.value = false })
            Text(stringResource(2131886858), color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
        }
        Button(
            onClick = { onStartMbti(if (isMale.value) "مرد" else "زن") },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Surface, contentColor = AppColors.Accent)
        ) { Text(stringResource(2131886785)) }
        if (mbtiType != null) {
            Text(mbtiType, color = AppColors.Accent, style = AppTypography.titleMedium)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(captcha, color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
            OutlinedTextField(
                value = answer.value,
                onValueChange = { answer.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(2131886681)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = null, tint = AppColors.Accent) }
        }
        val context = LocalContext.current
        // The captcha answer goes in the slot RegisterSubmitAction calls phoneState, the repeated
        // password in birthState: RegisterCallback receives them as securityCode and pass2.
        Button(
            onClick = { RegisterSubmitAction(mbtiType, context, onRegister, name, email, password, answer, password2, isMale).invoke() },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.Background)
        ) { Text(stringResource(2131886687)) }
        // The same footer row as the login tab.
        AppHelpers2.get(onClose)
    }
}

@Composable
private fun Field(state: MutableState<String>, label: String, type: KeyboardType = KeyboardType.Text) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(label) },
        singleLine = true,
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = type)
    )
}
