/*
 * Reply result; success defaults to false when the key is absent, message and msg to null.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class TicketReplyResponse(
    val success: Boolean = false,
    val message: String? = null,
    val msg: String? = null
)
