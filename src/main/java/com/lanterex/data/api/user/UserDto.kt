/*
 * The user shape nested in profile update replies; only userId is required, and text fields
 * default to empty.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId and profileUrl are read from camelCase keys, unlike the snake_case user_id used by the
 * other user DTOs.
 */
@Serializable
data class UserDto(
    val userId: Int,
    val name: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String  = "",
    val city: String = "",
    val phone: String = "",
    val bio: String = "",
    val profileUrl: String? = null,
    @SerialName("mbti_type") val mbtiType: String? = null,
    val email: String = ""
)
