/*
 * Payload holding post_id, user_id and a type string.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * The snake_case property names are written as the JSON keys unchanged.
 */
@Serializable
data class LikePostRequest(
    val post_id: Int,
    val user_id: Int,
    val type: String
)
