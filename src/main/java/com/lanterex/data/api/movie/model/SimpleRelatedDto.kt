package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Minimal movie summary with only the fields required to build a list card.
 */
@Serializable
data class SimpleRelatedDto(
    val id: Int,
    val title: String,
    val slug: String,
    val link: String,
    val poster: String? = null,
)
