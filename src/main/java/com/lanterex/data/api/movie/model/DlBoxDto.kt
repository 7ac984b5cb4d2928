package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a box missing any key, including items, still decodes.
 */
@Serializable
data class DlBoxDto(
    val name: String? = null,
    val quality: String? = null,

    val quality_link: String? = null,

    val dl_link: String? = null,

    val count: String? = null,
    val capacity: String? = null,

    val dl_capacity: String? = null,

    val encoder_link: String? = null,

    val type: String? = null,

    val link_type: String? = null,

    val dl_sound: String? = null,

    val dl_sub: String? = null,

    val subtype: String? = null,

    val items: List<DlItemDto>? = null
)
