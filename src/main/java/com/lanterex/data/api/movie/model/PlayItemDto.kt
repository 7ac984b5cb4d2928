package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Only play_link is required, so an item without it fails to decode.
 */
@Serializable
data class PlayItemDto(
    val play_link: String,
    val fasub_link: String? = null,
    val ensub_link: String? = null,
    val type_link: String? = null,
    val quality_link: String? = null,
    val part: String? = null,
)
