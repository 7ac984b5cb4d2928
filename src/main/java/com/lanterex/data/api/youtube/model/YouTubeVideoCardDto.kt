/*
 * Summary of one video for a list card: titles, thumbnail, duration, views, publish text, format
 * flags and channel.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Shares the views, duration, published and flag fields of the detail block, adds an id, title and
 * thumbnail, and has no URL or translator; every field defaults to null.
 */
@Serializable
data class YouTubeVideoCardDto(
    val id: Int? = null,
    val title: String? = null,
    val originalTitle: String? = null,
    val thumbnail: String? = null,
    val duration: String? = null,
    val views: Long? = null,
    val viewsText: String? = null,
    val published: String? = null,
    val isMultipart: Boolean? = null,
    val isDubbed: Boolean? = null,
    val isSubbed: Boolean? = null,
    val channel: YouTubeChannelDto? = null
)
