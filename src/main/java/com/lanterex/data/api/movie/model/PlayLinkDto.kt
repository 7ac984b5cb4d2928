package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an empty JSON object still decodes; each entry in items needs
 * play_link.
 */
@Serializable
data class PlayLinkDto(
    val season_name: String? = null,
    val play_link: String? = null,
    val fasub_link: String? = null,
    val ensub_link: String? = null,
    val quality_link: String? = null,
    val type_link: String? = null,
    val items: List<PlayItemDto>? = null,
)
