package com.lanterex.ui.youtube.download

import kotlinx.serialization.Serializable

/** Navigation target for the new download watch screen. */
@Serializable
data class NewYouTubeDownloadWatchDestination(
    val videoId: String,
)
