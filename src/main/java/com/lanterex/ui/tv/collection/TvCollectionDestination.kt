package com.lanterex.ui.tv.collection

import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.Serializable

/**
 * Navigation destination for TV Collection Screen using Type-Safe Navigation
 */
@Serializable
data class TvCollectionDestination(
    val type: MovieTypeRequest? = null,

    val collectionId: Int? = null,

    val title: String? = null,                 // Collection title

    val mbtiType: String? = null,              // MBTI type

    val isMovies: Boolean = true,

)
