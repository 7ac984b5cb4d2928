/*
 * Decodes a captcha reply; question, username and message are null when the JSON omits them.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaResponse(
    val success: Boolean,
    val question: String? = null,
    val username: String? = null,
    val message: String? = null,
)
