/*
 * Password reset body; time holds epoch milliseconds from when the object is built.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    val time: Long = System.currentTimeMillis()
)
