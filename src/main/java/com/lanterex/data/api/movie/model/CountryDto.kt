/*
 * Holds one country's id, slug and name as decoded from JSON.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * All three keys are required because none has a default.
 */
@Serializable
data class CountryDto(
    val id: Int,
    val slug: String,
    val name: String
)
