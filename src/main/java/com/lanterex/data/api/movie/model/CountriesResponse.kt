/*
 * Holds a decoded list of countries along with a success flag and a total.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so even an empty JSON object decodes.
 */
@Serializable
data class CountriesResponse(
    val success: Boolean = false,
    val total: Int = 0,
    val countries: List<CountryDto> = emptyList()
)
