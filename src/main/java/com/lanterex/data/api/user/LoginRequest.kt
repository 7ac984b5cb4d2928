package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are required and have no defaults, so each one is always encoded.
 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    val token: String,
    @SerialName("captcha_answer") val captchaAnswer: String
)
