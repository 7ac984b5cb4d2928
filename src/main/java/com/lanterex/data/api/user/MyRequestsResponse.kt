package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are decoded by their wire names, such as "per_page" and "total_items".
 */
@Serializable
data class MyRequestsResponse(
    val page: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("total_items") val totalItems: Int,
    @SerialName("total_pages") val totalPages: Int,
    val items: List<MyRequestItemDto>
)
