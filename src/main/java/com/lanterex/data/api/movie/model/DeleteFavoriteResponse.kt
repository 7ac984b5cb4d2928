/*
 * Holds a decoded result with a required success flag and optional counts and id list.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Only success must be present; the other keys decode to null when absent.
 */
@Serializable
data class DeleteFavoriteResponse(
    val success: Boolean,
    val message: String? = null,
    val removed: Int? = null,
    val remaining: Int? = null,
    val watchlist: List<Int>? = null
)
