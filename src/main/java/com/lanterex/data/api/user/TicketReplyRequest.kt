/*
 * Serializable body pairing a ticket id and user id with the reply text.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class TicketReplyRequest(
    val ticketId: Int,
    val userId: Int,
    val content: String
)
