package com.lanterex.ui.youtube

import kotlinx.serialization.Serializable

/** Navigation target for the new YouTube channel screen. */
@Serializable
data class NewYouTubeChannelDestination(
    val channelId: Int = 0,
    val channelName: String = "Love Island USA",
)
