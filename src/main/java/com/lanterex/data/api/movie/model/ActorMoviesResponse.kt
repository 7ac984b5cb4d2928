/*
 * Decodes one page of an actor's movies; the snake_case paging keys map through SerialName, and a
 * missing items list decodes as empty.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActorMoviesResponse(
    val success: Boolean = false,
    val page: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("total_items") val totalItems: Int,
    @SerialName("total_pages") val totalPages: Int,
    val items: List<MovieDto> = emptyList(),
)
