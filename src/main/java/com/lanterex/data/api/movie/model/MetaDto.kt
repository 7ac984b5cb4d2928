/*
 * Keeps an optional year and rating, both as strings.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null.
 */
@Serializable
data class MetaDto(
    val year: String? = null,
    val rating: String? = null
)
