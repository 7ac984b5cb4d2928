/*
 * Serializable reset-request body; email, captcha and token are all required with no defaults.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordRequestDto(
    val email: String,
    val captcha: String,
    val token: String
)
