/*
 * Details for one video: original title and URL, views as a number and as text, duration, publish
 * text, translator, format flags and its channel.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so each flag can be absent as well as true or false; views is a
 * Long, unlike the Int counts in the channel and genre models.
 */
@Serializable
data class YouTubeDetailBlockDto(
    val originalTitle: String? = null,
    val originalUrl: String? = null,
    val views: Long? = null,
    val viewsText: String? = null,
    val duration: String? = null,
    val published: String? = null,
    val translator: String? = null,
    val isMultipart: Boolean? = null,
    val isDubbed: Boolean? = null,
    val isSubbed: Boolean? = null,
    val channel: YouTubeChannelDto? = null
)
