/*
 * Decodes an ad response: success is required, while each poster and video field falls back to
 * null when absent.
 */
package com.lanterex.data.api.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdsResponse(
    val success: Boolean,

    @SerialName("poster_id") val posterId: Int? = null,

    @SerialName("poster_url") val posterUrl: String? = null,

    @SerialName("poster_link") val posterLink: String? = null,

    @SerialName("video_link") val videoLink: String? = null
)
