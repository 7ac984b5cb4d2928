/*
 * Envelope for a single-channel reply: a success flag, the channel, and an optional code and
 * message.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * A missing success key decodes as false, so an absent flag reads as failure.
 */
@Serializable
data class YouTubeChannelResponse(
    val success: Boolean = false,
    val channel: YouTubeChannelDto? = null,
    val code: String? = null,
    val msg: String? = null
)
