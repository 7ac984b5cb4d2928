/*
 * Wraps a genre list with a success flag and a total.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, success, total and genres must all be present.
 */
@Serializable
data class GenreResponse(
    val success: Boolean,
    val total: Int,
    val genres: List<GenreDto>
)
