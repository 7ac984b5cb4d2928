/*
 * Carries a user id and a list of post ids, serialized with snake_case keys.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both are always written when encoded.
 */
@Serializable
data class DeleteFavoriteRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("post_ids") val postIds: List<Int>
)
