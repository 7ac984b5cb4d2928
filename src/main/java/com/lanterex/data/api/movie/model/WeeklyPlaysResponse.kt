package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads JSON key "movieMaps", one list of titles per day. The key is required because it has no default.
 */
@Serializable
data class WeeklyPlaysResponse(
    @SerialName("movieMaps") val movieMaps: List<List<MovieDto>>,
)
