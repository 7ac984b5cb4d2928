/*
 * Saves a ProfileUiState snapshot through the view model's repository. It raises the view model's
 * loading flag around the call and reports the outcome through onResult.
 */
package app.profile

import android.util.Log
import app.store.SingleEmitter
import com.lanterex.data.api.user.EditProfileRequest
import kotlinx.coroutines.flow.first

class SaveProfileCoroutine(
    val viewModel: ProfileViewModel,
    val state: ProfileUiState,
    val onResult: SingleEmitter
) {
    /**
     * Anything from this point should be called from coroutines
     */
    suspend operator fun invoke() {
        // Set before any suspension so progress shows at once; finally clears it on both success
        // and failure.
        viewModel.loading.value = true
        try {
            val user = viewModel.userFlow.first()
            // Blank password fields become null (for example, "  " is sent as null), and only
            // password1 is sent as the new password.
            val updatedRequest = EditProfileRequest(
                id = user?.id,
                firstName = state.name,
                lastName = state.lastName,
                displayName = state.displayName,
                city = state.city,
                phoneNumber = state.phoneNumber,
                bio = state.bio,
                oldPassword = state.oldPassword.takeIf { !it.isNullOrBlank() },
                newPassword = state.password1.takeIf { !it.isNullOrBlank() }
            )

            val result = viewModel.userRepository.updateProfile(
                updatedRequest,
                state.uri
            )
            onResult(result)
        } catch (e: Exception) {
            Log.i("ACETEST", "saveChanges: e $e")
            // Any exception is reported as false instead of propagating to the caller.
            onResult(false)
        } finally {
            viewModel.loading.value = false
        }
    }
}
