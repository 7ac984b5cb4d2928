package com.lanterex.ui.tv.playlistdetail

import kotlinx.serialization.Serializable

/** Navigation target for the TV-specific playlist detail screen. */
@Serializable
data class TvPlaylistDetailDestination(
    val id: Int,
    val initialLikesCount: Int = 0,
    val initialIsLiked: Boolean = false,
    val title: String = "",
    val coverUrl: String? = null,
)
