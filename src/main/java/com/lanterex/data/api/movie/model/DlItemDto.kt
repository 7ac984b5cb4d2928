package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a partial item object still decodes.
 */
@Serializable
data class DlItemDto(
    val title: String? = null,
    val quality: String? = null,

    val dl_capacity: String? = null,

    val link: String? = null,

    val dl_sub: String? = null,

    val type: String? = null,
    val subtitle: String? = null,
    val sound: String? = null
)
