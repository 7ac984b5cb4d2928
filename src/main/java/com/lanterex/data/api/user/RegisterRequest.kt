package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The optional profile fields default to null and are left out of the request unless set.
 */
@Serializable
data class RegisterRequest(
    val username: String,
    val email: String,
    @SerialName("password1") val password1: String,
    @SerialName("password2") val password2: String,
    val gender: String? = null,
    @SerialName("mbti_type") val mbtiType: String? = null,
    val captcha: String? = null
)
