package com.lanterex.ui.playlistpaging

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for Playlist Paging Screen using Type-Safe Navigation
 * @param type The type of playlist listing
 */
@Serializable
data class NewPlaylistPagingDestination(
    val type: String = "date",
)
