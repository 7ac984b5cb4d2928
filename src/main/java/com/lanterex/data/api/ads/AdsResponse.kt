package com.lanterex.data.api.ads

import kotlinx.serialization.Serializable

/**
 * Only success is required; missing poster or video keys decode as null.
 */
@Serializable
data class AdsResponse(
    val success: Boolean,

    val poster_id: Int? = null,

    val poster_url: String? = null,

    val poster_link: String? = null,

    val video_link: String? = null
)
