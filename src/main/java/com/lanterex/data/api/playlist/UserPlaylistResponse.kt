/*
 * One playlist in a user's list, with its author as PlaylistAuthorResponse and items as integer
 * entries. Missing likes_count and user_liked become 0 and false.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPlaylistResponse(
    val id: Int,
    val title: String,
    val type: String = "",
    val author: PlaylistAuthorResponse,
    val cover: String? = null,
    val items: List<Int> = emptyList(),
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("user_liked") val userLiked: Boolean = false
)
