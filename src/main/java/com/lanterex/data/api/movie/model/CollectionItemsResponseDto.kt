/*
 * One page of items from a single collection, with the collection term and paging counts.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * When keys are absent, page is 1 and perPage 18 while totals stay 0, so an empty body reads as
 * page 1 of 0.
 */
@Serializable
data class CollectionItemsResponseDto(
    val success: Boolean = false,
    val collection: CollectionTermDto? = null,
    val page: Int = 1,
    val perPage: Int = 18,
    val totalItems: Int = 0,
    val totalPages: Int = 0,
    val items: List<CollectionItemDto> = emptyList(),
    val msg: String? = null
)
