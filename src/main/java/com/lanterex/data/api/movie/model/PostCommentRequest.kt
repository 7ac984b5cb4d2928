package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Request body for posting a comment
// ---------------------------------------------------------------------------

@Serializable
data class PostCommentRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("post_id") val postId: Int,
    val content: String,
    val parent: Int? = null,
    val spoil: Int? = null,
)
