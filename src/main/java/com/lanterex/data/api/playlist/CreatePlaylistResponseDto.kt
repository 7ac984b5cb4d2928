/*
 * Reply to playlist creation. success defaults to false if absent, while id, title, content and
 * author must be present.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

@Serializable
data class CreatePlaylistResponseDto(
    val success: Boolean = false,
    val id: Int,
    val title: String,
    val content: String,
    val type: String? = null,
    val cover: String? = null,
    val author: PlaylistAuthorResponse
)
