/*
 * One continue-watching entry; duration and currentTime are Doubles defaulting to 0.0 and the text
 * fields to empty, so missing values decode instead of failing, while identifiers stay nullable.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatchingItemDto(
    val id: Int? = null,
    val postId: Int? = null,
    val title: String = "",
    val poster: String = "",
    val cover: String = "",
    val duration: Double = 0.0,
    val currentTime: Double = 0.0,
    val season: String? = null,
    val episode: String? = null,
    val slug: String? = null,
    val type: String? = null
)
