package com.lanterex.ui.panel.playlist.detail

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for User Playlist Detail Screen using Type-Safe Navigation.
 * @param playlistId The ID of the playlist to load.
 * @param coverUrl The cover image URL of the playlist.
 */
@Serializable
data class NewUserPlaylistDetailDestination(
    val playlistId: Int,
    val coverUrl: String? = null
)
