/*
 * Reads the stored user once, merges in the user returned by a profile update, and saves the
 * result. For most fields a non-blank string or non-zero id from the response replaces the stored
 * value, and an empty one keeps it. The session token and the three VIP fields always come from
 * the stored user.
 */
package app.user

import app.ui.compose.UiUtils
import com.lanterex.data.api.user.UpdateProfileResponseDto
import kotlinx.coroutines.flow.first

class StoredUserProfileMerger(
    private val repository: UserRepository,
    private val profileDto: UpdateProfileResponseDto
) {
    suspend fun update() {
        val currentUser = repository.observeUser().first()
        // The stored token is required for the conversion: if the response has a user but none is
        // stored, update returns here and saves nothing.
        val updatedUser = profileDto.user?.let { dto ->
            UiUtils.toUserModel(dto, sessionToken = currentUser?.session_token ?: return@update)
        }

        // Example: a response name of "" with a stored name "B" keeps "B", and a response id of 0
        // keeps the stored id.
        val mergedUser = when {
            updatedUser == null && currentUser == null -> null
            currentUser == null -> updatedUser
            updatedUser == null -> currentUser
            else -> updatedUser.copy(
                id = updatedUser.id.takeIf { it != 0 } ?: currentUser.id,
                profileUrl = updatedUser.profileUrl.takeIf { it.isNotBlank() } ?: currentUser.profileUrl,
                mbti = updatedUser.mbti.takeIf { it.isNotBlank() } ?: currentUser.mbti,
                email = updatedUser.email.takeIf { it.isNotBlank() } ?: currentUser.email,
                name = updatedUser.name.takeIf { it.isNotBlank() } ?: currentUser.name,
                lastName = updatedUser.lastName.takeIf { it.isNotBlank() } ?: currentUser.lastName,
                session_token = currentUser.session_token,
                realName = updatedUser.realName.ifBlank { currentUser.realName },
                displayName = updatedUser.displayName.ifBlank { currentUser.displayName },
                city = updatedUser.city.ifBlank { currentUser.city },
                phoneNumber = updatedUser.phoneNumber.ifBlank { currentUser.phoneNumber },
                bio = updatedUser.bio.ifBlank { currentUser.bio },
                vipActive = currentUser.vipActive,
                vipRemaining = currentUser.vipRemaining,
                vipTotal = currentUser.vipTotal
            )
        }

        // When the response holds no user, the stored user is saved back unchanged.
        mergedUser?.let { repository.saveUser(it) }
    }
}
