package com.lanterex.ui.tv.youtube

import kotlinx.serialization.Serializable

/** Navigation target for the TV-specific YouTube channel screen. */
@Serializable
data class TvYouTubeChannelDestination(
    val channelId: Int = 0,
    val channelName: String = "",
)
