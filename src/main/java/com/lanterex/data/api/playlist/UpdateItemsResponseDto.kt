/*
 * Reply to an items update. When the server omits them, items defaults to empty, count to 0 and
 * message to null.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateItemsResponseDto(
    val success: Boolean,
    @SerialName("list_id") val listId: Int,
    @SerialName("owner_id") val ownerId: Int,
    val items: List<Int> = emptyList(),
    val count: Int = 0,
    val message: String? = null
)
