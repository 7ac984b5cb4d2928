/*
 * Decoded login reply; only success and message are required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing session_token decodes as an empty string, and a missing user or rest_nonce as null.
 */
@Serializable
data class LoginResponse(
    val success: Boolean,
    val message: String,
    @SerialName("session_token") val sessionToken: String = "",
    val user: UserDto? = null,
    @SerialName("rest_nonce") val restNonce: String? = null
)
