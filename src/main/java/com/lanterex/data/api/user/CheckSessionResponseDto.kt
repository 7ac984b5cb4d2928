/*
 * Models the reply to a session check; any absent field decodes to false or null.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class CheckSessionResponseDto(
    val success: Boolean = false,
    val valid: Boolean = false,
    val message: String? = null
)
