package com.lanterex.ui.tv.detail

import kotlinx.serialization.Serializable

/** Navigation target for the TV-specific detail screen. */
@Serializable
data class TvDetailDestination(
    val id: Int = 0,
    val slug: String = "",
    val isBookmarked: Boolean = false,
)
