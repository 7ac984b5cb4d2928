package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

/**
 * Reply keys listId and ownerId are camelCase, unlike the list_id sent in requests.
 */
@Serializable
data class DeletePlaylistResponseDto(
    val success: Boolean,
    val listId: Int,
    val ownerId: Int,
    val message: String? = null
)
