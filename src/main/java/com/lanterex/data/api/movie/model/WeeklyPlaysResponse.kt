package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads JSON key "movie_maps". The key is required because it has no default.
 */
@Serializable
data class WeeklyPlaysResponse(
    @SerialName("movie_maps") val movieMaps: List<PlayLinkDto>,
)
