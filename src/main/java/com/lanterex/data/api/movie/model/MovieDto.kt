package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A single movie/series entry.
 */
@Serializable
data class MovieDto(
    @SerialName("id")
    val id: Int,

    val title: String,

    val slug: String = "",

    val type: String = "",

    val link: String = "",

    val date: String = "",

    val excerpt: String = "",

    val poster: String = "",

    val mbti: List<JsonElement?> = emptyList(),

    val meta: MetaDto = MetaDto(),

    /** Schema unspecified; kept as raw JSON. */
    val taxonomies: List<JsonElement?> = emptyList(),
)
