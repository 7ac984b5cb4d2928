/*
 * Body for updating a playlist's items: postIds is sent as items, alongside list_id and user_id.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateItemsRequest(
    @SerialName("list_id")
    val listId: Int,
    @SerialName("items")
    val postIds: List<Int>,
    @SerialName("user_id")
    val userId: Int
)
