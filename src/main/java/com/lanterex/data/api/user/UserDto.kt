package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * Only userId is required. Missing text fields become empty strings, and profileUrl and mbti_type
 * become null.
 */
@Serializable
data class UserDto(
    val userId: Int,
    val name: String = "",
    val first_name: String = "",
    val last_name: String  = "",
    val city: String = "",
    val phone: String = "",
    val bio: String = "",
    val profileUrl: String? = null,
    val mbti_type: String? = null,
    val email: String = ""
)
