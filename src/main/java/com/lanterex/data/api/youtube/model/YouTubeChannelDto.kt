/*
 * Channel record decoded with kotlinx.serialization and nested in the channel response, detail
 * block and video card models.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes without error.
 */
@Serializable
data class YouTubeChannelDto(
    val id: Int? = null,
    val name: String? = null,
    val slug: String? = null,
    val avatar: String? = null,
    val url: String? = null,
    val link: String? = null,
    val count: Int? = null,
    val about: String? = null
)
