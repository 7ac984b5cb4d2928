/*
 * Acts as a null gate in front of AppHelpers2.EditProfileContent: the form is only composed once a
 * ProfileUiState exists, and every callback goes through as given except the save click.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.profile.ProfileUiState
import app.theme.AppColors

/**
 * The edit-profile screen as the route builder calls it: the setters come in its order and are
 * handed to EditProfileContent by name. Until the profile is loaded a spinner shows.
 */
@Composable
fun drawProfileSettings(
    uiState: ProfileUiState?,
    modifier: Modifier?,
    onNameValueChange: (String) -> Unit,
    onBioValueChange: (String) -> Unit,
    onOldPasswordValueChange: (String) -> Unit,
    onPassword1ValueChange: (String) -> Unit,
    onPassword2ValueChange: (String) -> Unit,
    onCityValueChange: (String) -> Unit,
    onLastNameValueChange: (String) -> Unit,
    onUsernameValueChange: (String) -> Unit,
    onUriValueChange: (Uri?) -> Unit,
    onEmailValueChange: (String) -> Unit,
    onPhoneNumberValueChange: (String) -> Unit,
    onTypeValueChange: (String) -> Unit,
    onDisplayNameValueChange: (String) -> Unit,
    onSaveChangesClick: () -> Any?
) {
    // The check runs on each composition, so the spinner gives way to the form as soon as the
    // caller recomposes with a loaded state.
    if (uiState == null) {
        // The box uses its own fillMaxSize modifier, not the caller's, so the spinner centres in
        // all the available space whatever modifier was passed.
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
        }
        // Returning here means EditProfileContent never receives a null state.
        return
    }
    // The arguments are named, so their order differing from the parameter list is harmless; a
    // null modifier falls back to the empty Modifier, and the save click is passed as a new lambda
    // that calls onSaveChangesClick.
    AppHelpers2.EditProfileContent(
        uiState = uiState,
        modifier = modifier ?: Modifier,
        onNameValueChange = onNameValueChange,
        onLastNameValueChange = onLastNameValueChange,
        onUsernameValueChange = onUsernameValueChange,
        onDisplayNameValueChange = onDisplayNameValueChange,
        onEmailValueChange = onEmailValueChange,
        onCityValueChange = onCityValueChange,
        onPhoneNumberValueChange = onPhoneNumberValueChange,
        onTypeValueChange = onTypeValueChange,
        onUriValueChange = onUriValueChange,
        onBioValueChange = onBioValueChange,
        onOldPasswordValueChange = onOldPasswordValueChange,
        onPassword1ValueChange = onPassword1ValueChange,
        onPassword2ValueChange = onPassword2ValueChange,
        onSaveChangesClick = { onSaveChangesClick() }
    )
}
