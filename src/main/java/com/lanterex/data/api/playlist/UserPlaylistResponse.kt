package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

/**
 * Only id, title and author are required. Missing likes decode as zero, not liked.
 */
@Serializable
data class UserPlaylistResponse(
    val id: Int,
    val title: String,
    val type: String = "",
    val author: PlaylistAuthorResponse,
    val cover: String? = null,
    val items: List<Int> = emptyList(),
    val likesCount: Int = 0,
    val userLiked: Boolean = false
)
