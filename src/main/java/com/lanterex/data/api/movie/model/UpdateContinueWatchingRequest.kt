/*
 * Serializable request body that carries a user's playback position and duration for one post.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Season and episode default to null, so callers can leave them out.
 */
@Serializable
data class UpdateContinueWatchingRequest(
    val userId: Int,
    val postId: Int,
    val duration: Double,
    val currentTime: Double,
    val season: String? = null,
    val episode: String? = null
)
