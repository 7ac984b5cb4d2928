/*
 * Details of one playlist. itemCount comes from items_count, and every field, including the nested
 * author, must be present.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistDetailDto(
    val id: Int,
    val title: String,
    val description: String,
    @SerialName("items_count")
    val itemCount: Int,
    val author: PlaylistAuthorDto
)
