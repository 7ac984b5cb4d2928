/*
 * Reply to playlist deletion, mapping list_id and owner_id to camelCase fields. Only message may
 * be missing.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletePlaylistResponseDto(
    val success: Boolean,
    @SerialName("list_id") val listId: Int,
    @SerialName("owner_id") val ownerId: Int,
    val message: String? = null
)
