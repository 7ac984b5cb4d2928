/*
 * Decodes the registration reply; every field has a default, so missing keys give 0, an empty
 * string or null.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * پاسخ رجیستر کاربر از سرور
 */
@Serializable
data class RegisterResponse(
    val status: Int = 0,
    val message: String = "",
    @SerialName("user_id") val userId: Int? = null,
    val username: String? = null,
    @SerialName("mbti_type") val mbtiType: String? = null,
    val email: String? = null,
    val profile: Profile? = null
) {
    /**
     * Profile keys match property names as written, such as display_name, since it has no
     * SerialName.
     */
    @Serializable
    data class Profile(

        val display_name: String? = null,
        val avatar: String? = null

    )
}
