/*
 * Reset reply; status is text here, and both keys are required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordResponse(
    val status: String,
    val message: String
)
