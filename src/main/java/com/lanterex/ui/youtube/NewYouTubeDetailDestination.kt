package com.lanterex.ui.youtube

import kotlinx.serialization.Serializable

/** Navigation target for the new YouTube video detail screen. */
@Serializable
data class NewYouTubeDetailDestination(
    val videoId: String,
)
