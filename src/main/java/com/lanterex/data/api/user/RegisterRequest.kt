/*
 * Sign-up body whose name, email and both password fields are required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys are username, password1, password2, mbti_type and captcha; gender, mbtiTypeCode and
 * securityCode default to null.
 */
@Serializable
data class RegisterRequest(
    @SerialName("username") val name: String,
    val email: String,
    @SerialName("password1") val password: String,
    @SerialName("password2") val password_confirmation: String,
    val gender: String? = null,
    @SerialName("mbti_type") val mbtiTypeCode: String? = null,
    @SerialName("captcha") val securityCode: String? = null
)
