/*
 * Describes one season or source of play links decoded from JSON, and can nest PlayItemDto entries
 * under "items".
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key defaults to null, so an empty JSON object still decodes.
 */
@Serializable
data class PlayLinkDto(
    @SerialName("season_name") val seasonName: String? = null,
    @SerialName("play_link") val playLink: String? = null,
    @SerialName("fasub_link") val fasubLink: String? = null,
    @SerialName("ensub_link") val ensubLink: String? = null,
    @SerialName("quality_link") val qualityLink: String? = null,
    @SerialName("type_link") val typeLink: String? = null,
    val items: List<PlayItemDto>? = null,
)
