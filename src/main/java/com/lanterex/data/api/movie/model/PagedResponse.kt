package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic envelope for paging through a list payload, with the shape
 * `{ "page", "per_page", "total_items", "total_pages", "items": [...] }`.
 */
@Serializable
data class PagedResponse<T>(
    val page: Int,

    @SerialName("per_page")
    val perPage: Int = 0,

    @SerialName("total_items")
    val totalItems: Int = 0,

    @SerialName("total_pages")
    val totalPages: Int = 0,

    val items: List<T>,
)
