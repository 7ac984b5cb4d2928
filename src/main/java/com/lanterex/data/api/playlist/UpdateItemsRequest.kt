package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Item ids are sent in list order, and an empty list is sent as [].
 */
@Serializable
data class UpdateItemsRequest(
    @SerialName("list_id")
    val list_id: Int,
    val items: List<Int>,
    @SerialName("user_id")
    val user_id: Int
)
