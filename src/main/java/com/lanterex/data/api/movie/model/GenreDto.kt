/*
 * Decodes one genre object from JSON.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * All three keys are required, so a missing one makes decoding throw.
 */
@Serializable
data class GenreDto(
    val id: Int,
    val slug: String,
    val name: String
)
