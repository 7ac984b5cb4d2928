package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Taxonomy term
// ---------------------------------------------------------------------------

@Serializable
data class TaxDto(
    val id: Int,
    val name: String,
    val slug: String? = null,
    val taxonomy: String? = null,
    val link: String? = null,
)
