/*
 * Wraps one page of CommentItem values decoded from JSON, together with paging fields.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only postId is optional; it falls back to 0 when its key is absent.
 */
@Serializable
data class CommentResponse(
    val success: Boolean,
    val page: Int,
    @SerialName("post_id") val postId: Int = 0,
    @SerialName("per_page") val perPage: Int,
    val items: List<CommentItem>

)
