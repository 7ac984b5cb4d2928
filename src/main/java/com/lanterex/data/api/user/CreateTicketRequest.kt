/*
 * Serializable ticket-creation body; all four fields are required, and none has a default.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketRequest(
    val userId: Int,
    val title: String,
    val department: Int,
    val content: String
)
