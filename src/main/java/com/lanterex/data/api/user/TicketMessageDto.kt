/*
 * Decodes a ticket message whose id, body and time may arrive in any of several nullable fields,
 * and toMessage turns it into a TicketMessageModel with the first non-null of each and a sender
 * role.
 */
package com.lanterex.data.api.user

import model.TicketMessageModel
import model.TicketSenderRole
import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageDto(
    val id: Int? = null,
    val ID: Int? = null,
    val content: String? = null,
    val message: String? = null,
    val text: String? = null,
    val userId: Int? = null,
    val sender: String? = null,
    val role: String? = null,
    val isAdmin: Boolean? = null,
    val isSupport: Boolean? = null,
    val createdAt: String? = null,
    val date: String? = null,
    val dateAgo: String? = null,
    val time: String? = null
) {
    /**
     * Returns the first non-null of dateAgo, date, createdAt and time, in that order, else a fixed
     * fallback string.
     */
    fun displayTime(): String =
        dateAgo ?: date ?: createdAt ?: time ?: "\u0647\u0645\u200c\u0627\u06a9\u0646\u0648\u0646"

    /**
     * When the passed current user id is zero or negative, or the message has no userId, only the
     * admin and support flags, role and sender decide. Example: current 5 and message userId 7
     * gives SUPPORT.
     */
    fun toMessage(userId: Int): TicketMessageModel {
        // A message from another user than the current one counts as a support reply
        val supportFlag =
            isAdmin == true ||
                isSupport == true ||
                role.equals("admin", ignoreCase = true) ||
                role.equals("support", ignoreCase = true) ||
                sender.equals("support", ignoreCase = true) ||
                sender.equals("admin", ignoreCase = true) ||
                ((this.userId != null && userId > 0 && this.userId != userId))

        // Falls back from id to ID to 0, and from content to message to text to an empty string.
        return TicketMessageModel(
            id = id ?: ID ?: 0,
            content = content ?: message ?: text.orEmpty(),
            sender = if (supportFlag) TicketSenderRole.SUPPORT else TicketSenderRole.USER,
            timestamp = displayTime()
        )
    }
}
