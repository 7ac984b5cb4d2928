/*
 * Decodes a ticket summary where every field is nullable with a default, so absent JSON keys
 * become null; department and status stay raw JsonElement, so any JSON type is accepted.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TicketItemDto(
    val id: Int? = null,
    val ID: Int? = null,
    val ticketId: Int? = null,
    val title: String? = null,
    val subject: String? = null,
    val department: JsonElement? = null,
    val category: String? = null,
    val status: JsonElement? = null,
    val createdAt: String? = null,
    val createdAtFa: String? = null,
    val updatedAtFa: String? = null,
    val date: String? = null,
    val content: String? = null,
    val message: String? = null,
    val updatedAt: String? = null
)
