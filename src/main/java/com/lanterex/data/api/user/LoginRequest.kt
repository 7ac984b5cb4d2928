/*
 * Login body with four required strings.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys: email as username, captchaCode as token, deviceName as captcha_answer.
 */
@Serializable
data class LoginRequest(
    @SerialName("username") val email: String,
    val password: String,
    @SerialName("token") val captchaCode: String,
    @SerialName("captcha_answer") val deviceName: String
)
