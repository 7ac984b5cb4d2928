/*
 * Holds a decoded taxonomy term, and all four of its keys are required.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxonomyDto(
    val taxonomy: String,
    val id: Int,
    val name: String,
    val slug: String,
)
