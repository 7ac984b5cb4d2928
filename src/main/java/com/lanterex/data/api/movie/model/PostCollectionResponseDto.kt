/*
 * Post collection reply whose collections and items stay raw JsonElements, each list defaulting to
 * empty when absent.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PostCollectionResponseDto(
    val success: Boolean = false,
    val collections: List<JsonElement> = emptyList(),
    val items: List<JsonElement> = emptyList(),
    val msg: String? = null
)
