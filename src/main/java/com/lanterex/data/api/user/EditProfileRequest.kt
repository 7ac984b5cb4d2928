/*
 * Request body for a profile edit: every field is optional, so one class can carry a partial
 * update, and properties go out under snake_case keys such as user_id and old_pass.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With null defaults, callers fill in only what changes; whether nulls are sent depends on the
 * Json settings.
 */
@Serializable
data class EditProfileRequest(
    @SerialName("user_id") val id: Int? = null,
    val name: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    val city: String? = null,
    @SerialName("phone") val phoneNumber: String? = null,
    val bio: String? = null,
    @SerialName("old_pass") val oldPassword: String? = null,
    @SerialName("new_pass") val newPassword: String? = null
)
