/*
 * Carries one content report as decoded from the server. Every field has a default, so a reply
 * that leaves fields out still decodes.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * maxReplyLength falls back to 500 when it is absent. normalizedStatus is a getter with no backing
 * field, so serialization skips it. For example, " Pending " gives "pending", while "  " or null
 * gives "new".
 */
@Serializable
data class ContentReportDetailItemDto(
    val id: Int = 0,
    val postId: Int = 0,
    val postTitle: String? = null,
    val contentType: String? = null,
    val context: String? = null,
    val contextLabel: String? = null,
    val category: String? = null,
    val categoryLabel: String? = null,
    val subIssue: String? = null,
    val subIssueLabel: String? = null,
    val description: String? = null,
    val seasonName: String? = null,
    val episodeName: String? = null,
    val quality: String? = null,
    val audioType: String? = null,
    val subtype: String? = null,
    val status: String? = null,
    val statusLabel: String? = null,
    val canReply: Boolean = false,
    val mustConfirm: Boolean = false,
    val maxReplyLength: Int = 500,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val dateFa: String? = null,
    val updatedFa: String? = null
) {
    // Lower-cased, trimmed status; a missing or blank status counts as "new".
    val normalizedStatus: String
        get() = status
            ?.lowercase()
            ?.trim()
            ?.ifBlank { "new" }
            ?: "new"
}
