/*
 * A page of comments with page, per-page and total counts; no field has a default, so every key
 * must be present.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCommentsResponse(
    val success: Boolean,
    val page: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("total_items") val totalItems: Int,
    val comments: List<CommentDto>
)
