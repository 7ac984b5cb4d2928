/*
 * Serializable collection term with its item count, image list and an optional separate collection
 * image.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionTermDto(
    val id: Int = 0,
    val name: String = "",
    val count: Int = 0,
    val images: List<String> = emptyList(),
    val imageCollection: String? = null
)
