package com.lanterex.ui.tv.youtube

import kotlinx.serialization.Serializable

/** Navigation target for the TV-specific YouTube detail screen. */
@Serializable
data class TvYouTubeDetailDestination(
    val videoId: String = "",
)
