/*
 * Decodes one category; id, name and link must all be present in the JSON.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val id: Int,
    val name: String,
    val link: String
)
