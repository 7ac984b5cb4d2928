package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Request body for adding a post to the user's watchlist
// ---------------------------------------------------------------------------

@Serializable
data class WatchlistRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("post_id") val postId: Int,
    val type: String,
)
