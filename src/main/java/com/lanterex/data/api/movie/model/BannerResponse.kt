package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * id, title, link and poster are required; absent flags read as false and likes as zero.
 */
@Serializable
data class BannerResponse(
    val id: Int,
    val title: String,
    val link: String,
    val poster: String,
    val year: String? = null,
    val genre: List<String> = emptyList(),
    val imdbRate: String? = null,
    val malRate: String? = null,
    val shortDesc: String? = null,
    val isDubbed: Boolean = false,
    val isSubtitled: Boolean = false,
    val likes: Int = 0,
)
