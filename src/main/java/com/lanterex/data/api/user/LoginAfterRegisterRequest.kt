/*
 * Serializable request body holding a single required auto_login_token string.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class LoginAfterRegisterRequest(
    val auto_login_token: String
)
