/*
 * Describes one JSON object decoded with kotlinx.serialization, pairing a set of optional
 * descriptive strings with an optional nested list of DlItemDto entries.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so the decoder treats each key as optional;
 * SerialName maps the snake_case JSON keys onto camelCase properties.
 */
@Serializable
data class DlBoxDto(
    val name: String? = null,
    val quality: String? = null,

    @SerialName("quality_link") val qualityLink: String? = null,

    @SerialName("dl_link") val dlLink: String? = null,

    val count: String? = null,
    val capacity: String? = null,

    @SerialName("dl_capacity") val dlCapacity: String? = null,

    @SerialName("encoder_link") val encoderLink: String? = null,

    val type: String? = null,

    @SerialName("link_type") val linkType: String? = null,

    @SerialName("dl_sound") val dlSound: String? = null,

    @SerialName("dl_sub") val dlSub: String? = null,

    val subtype: String? = null,

    val items: List<DlItemDto>? = null
)
