package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reference to a person, with an optional profile slug, taxonomy and link.
 */
@Serializable
data class PersonDto(
    @SerialName("id")
    val personId: Int,

    val name: String,

    /** Optional profile slug. */
    val slug: String? = null,

    val taxonomy: String? = null,

    /** Optional profile link. */
    val link: String? = null,
)
