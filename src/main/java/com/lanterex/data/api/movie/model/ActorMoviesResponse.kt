package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * The paging fields are required; a missing items key decodes as an empty list.
 */
@Serializable
data class ActorMoviesResponse(
    val success: Boolean = false,
    val page: Int,
    val per_page: Int,
    val total_items: Int,
    val total_pages: Int,
    val items: List<MovieListItems> = emptyList(),
)
