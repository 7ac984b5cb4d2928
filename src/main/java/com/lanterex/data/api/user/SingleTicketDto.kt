/*
 * Serializable ticket detail where every field is nullable with a default, so sparse JSON still
 * decodes; department, status and the three message lists stay raw JsonElement values for callers
 * to interpret.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SingleTicketDto(
    val id: Int? = null,
    val ID: Int? = null,
    val ticketId: Int? = null,
    val title: String? = null,
    val subject: String? = null,
    val department: JsonElement? = null,
    val status: JsonElement? = null,
    val createdAt: String? = null,
    val createdAtFa: String? = null,
    val updatedAtFa: String? = null,
    val date: String? = null,
    val content: String? = null,
    val message: String? = null,
    val messages: List<JsonElement>? = null,
    val replies: List<JsonElement>? = null,
    val items: List<JsonElement>? = null
) {
    /**
     * Returns a copy with only messages replaced; passing null clears it.
     */
    fun copyWithMessages(msgs: List<JsonElement>?) = copy(messages = msgs)
}
