package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Request body for adding a post to the user's watchlist
// ---------------------------------------------------------------------------

@Serializable
data class WatchlistRequest(
    val user_id: Int,
    val post_id: Int,
    val type: String,
)
