/*
 * Immutable snapshot of every profile-editing field plus a loading flag, which ProfileViewModel
 * builds from its separate state flows. Data-class equality lets distinctUntilChanged skip
 * identical snapshots.
 */
package app.profile

import android.net.Uri

data class ProfileUiState(
    val name: String,
    val lastName: String,
    val username: String,
    val displayName: String,
    val email: String,
    val city: String,
    val phoneNumber: String,
    val type: String,
    val url: String,
    val bio: String,
    val oldPassword: String,
    val uri: Uri?,
    val password1: String,
    val password2: String,
    val loading: Boolean
) {
    /**
     * Lists every field under a fixed label rather than this class's own name.
     */
    override fun toString(): String =
        "EditeProfileUiState(name=$name, lastName=$lastName, username=$username, displayName=$displayName, " +
            "email=$email, city=$city, phoneNumber=$phoneNumber, type=$type, url=$url, bio=$bio, " +
            "oldPassword=$oldPassword, uri=$uri, password1=$password1, password2=$password2, loading=$loading)"
}
