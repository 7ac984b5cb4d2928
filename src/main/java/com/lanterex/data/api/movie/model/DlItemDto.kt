/*
 * Holds one element of DlBoxDto.items, where every field is an optional string.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let objects that lack any key still decode, and dl_capacity and dl_sub arrive
 * through SerialName.
 */
@Serializable
data class DlItemDto(
    val title: String? = null,
    val quality: String? = null,

    @SerialName("dl_capacity") val dlCapacity: String? = null,

    val link: String? = null,

    @SerialName("dl_sub") val dlSub: String? = null,

    val type: String? = null,
    val subtitle: String? = null,
    val sound: String? = null
)
