/*
 * Author attached to a playlist's details, where id, name and avatar are all required.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAuthorDto(
    val id: Int,
    val name: String,
    val avatar: String
)
