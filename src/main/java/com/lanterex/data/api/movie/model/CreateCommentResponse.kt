/*
 * Holds a paged list of CommentItem values plus a success flag and an optional message, decoded
 * from JSON.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to page 1, zero counts, an empty list, success
 * false and a null message.
 */
@Serializable
data class CreateCommentResponse(
    val page: Int = 1,
    @SerialName("per_page") val perPage: Int = 0,
    @SerialName("total_items") val totalItems: Int = 0,
    @SerialName("total_pages") val totalPages: Int = 0,
    val items: List<CommentItem> = emptyList(),
    val success: Boolean = false,
    val message: String? = null
)
