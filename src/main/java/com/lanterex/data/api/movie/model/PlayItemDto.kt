/*
 * Holds one playable entry decoded from JSON, with optional subtitle, type, quality and part data.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "play_link" is absent, while every other key defaults to null.
 */
@Serializable
data class PlayItemDto(
    @SerialName("play_link") val playLink: String,
    @SerialName("fasub_link") val fasubLink: String? = null,
    @SerialName("ensub_link") val ensubLink: String? = null,
    @SerialName("type_link") val typeLink: String? = null,
    @SerialName("quality_link") val qualityLink: String? = null,
    val part: String? = null,
)
