/*
 * Payload holding user_id, comment_id and a type string.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * The snake_case property names are written as the JSON keys unchanged.
 */
@Serializable
data class LikeCommentRequest(
    val user_id: Int,
    val comment_id: Int,
    val type: String
)
