package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * Keys are decoded by their camelCase names, such as "perPage" and "totalItems".
 */
@Serializable
data class MyRequestsResponse(
    val page: Int,
    val perPage: Int,
    val totalItems: Int,
    val totalPages: Int,
    val items: List<MyRequestItemDto>
)
