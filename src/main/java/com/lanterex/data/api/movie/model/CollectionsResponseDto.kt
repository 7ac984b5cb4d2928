/*
 * One page of collection terms; absent keys default to page 1, perPage 12, zero totals and no
 * items.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionsResponseDto(
    val success: Boolean = false,
    val page: Int = 1,
    val perPage: Int = 12,
    val totalItems: Int = 0,
    val totalPages: Int = 0,
    val items: List<CollectionTermDto> = emptyList(),
    val msg: String? = null
)
