package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Request body for posting a comment
// ---------------------------------------------------------------------------

@Serializable
data class PostCommentRequest(
    val user_id: Int,
    val post_id: Int,
    val content: String,
    val parent: Int? = null,
    val spoil: Int? = null,
)
