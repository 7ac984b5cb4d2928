package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Detailed movie/series info for the movie-details screen.
 *
 * Fields with an unspecified shape are kept as raw JSON so the parser doesn't
 * break when they are missing or change shape between movies.
 */
@Serializable
data class MovieDetailDto(
    @SerialName("success")
    val success: Boolean = false,

    @SerialName("id")
    val id: Int? = null,

    /** Optional so that responses missing the field still deserialize. */
    val postType: String? = null,

    val title: String? = null,
    val shortTitle: String? = null,
    val permalink: String? = null,

    @SerialName("thumbnail")
    val thumbnail: String? = null,

    @SerialName("background")
    val background: String? = null,

    val plot: String? = null,
    val imdbRate: String? = null,

    @SerialName("trailer")
    val trailer: String? = null,

    val runtime: String? = null,

    /** Per-variant flags. Empty string by default. */
    val isDubbed: String = "",
    val isPlaying: String = "",
    val isEnded: String = "",
    val isCurtain: String = "",

    val age: String? = null,

    // — Kept as raw JSON —
    @SerialName("play_links")
    val play_links: List<JsonElement?>? = null,

    val dlbox: List<JsonElement?>? = null,
    val genres: List<JsonElement?>? = null,
    val countries: List<JsonElement?>? = null,
    val releases: List<JsonElement?>? = null,
    val actors: List<JsonElement?>? = null,
    val types: List<JsonElement?> = emptyList(),
    val directors: List<JsonElement?>? = null,
    val related: List<JsonElement?>? = null,

    @SerialName("likes")
    val likes: Int? = 0,

    @SerialName("dislikes")
    val dislikes: Int? = 0,

    @SerialName("likes_avg")
    val likes_avg: String = "100%",

    val user: UserInfoDto? = null,
)
