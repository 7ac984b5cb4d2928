/*
 * Decodes one banner entry; id, title, link and poster are required, and snake_case keys map
 * through SerialName.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent ratings and description stay null, while absent flags decode as false, likes as zero and
 * genre as empty.
 */
@Serializable
data class BannerResponse(
    val id: Int,
    val title: String,
    val link: String,
    val poster: String,
    val year: String? = null,
    val genre: List<String> = emptyList(),
    @SerialName("imdb_rate") val imdbRate: String? = null,
    @SerialName("mal_rate") val malRate: String? = null,
    @SerialName("short_desc") val shortDesc: String? = null,
    @SerialName("is_dubbed") val isDubbed: Boolean = false,
    @SerialName("is_subtitled") val isSubtitled: Boolean = false,
    val likes: Int = 0,
)
