/*
 * Serializable body carrying email, code and two passwords to confirm a password reset.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordConfirmDto(
    val email: String,
    val code: String,
    val password1: String,
    val password2: String
)
