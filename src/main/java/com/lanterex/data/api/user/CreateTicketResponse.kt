/*
 * Serializable ticket-creation reply where every field is optional; isSuccessful decides the
 * outcome.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketResponse(
    val success: Boolean = false,
    val status: String? = null,
    val message: String? = null,
    val msg: String? = null,
    val code: String? = null,
    val ticketId: Int? = null,
    val id: Int? = null,
    val requestId: Int? = null
) {
    /**
     * True if any signal holds: the success flag, a status of "success" or "ok" in any case, or
     * any non-null id; success=false with id=7 still counts.
     */
    fun isSuccessful(): Boolean = success ||
        status.equals("success", ignoreCase = true) ||
        status.equals("ok", ignoreCase = true) ||
        ticketId != null ||
        id != null ||
        requestId != null
}
