package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Watchlist envelope: `{ success, msg, items, count }`.
 */
@Serializable
data class WatchlistResponse(
    val success: Boolean = false,
    val msg: String = "",
    val items: List<SimpleRelatedDto>? = null,
    val count: Int? = null,
)
