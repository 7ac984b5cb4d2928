package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import movie.serializers.UserInfoDtoSerializer

/**
 * Detailed movie/series info for the movie-details screen.
 *
 * The lists are typed by their elements; only types, whose shape is unspecified, is kept as
 * raw JSON so the parser doesn't break when it changes shape between movies.
 */
@Serializable
data class MovieDetailDto(
    @SerialName("success")
    val success: Boolean = false,

    @SerialName("id")
    val movieId: Int? = null,

    /** Optional so that responses missing the field still deserialize. */
    @SerialName("post_type") val postType: String? = null,

    val title: String? = null,
    @SerialName("short_title") val shortTitle: String? = null,
    val permalink: String? = null,

    @SerialName("thumbnail")
    val thumbnailUrl: String? = null,

    @SerialName("background")
    val backgroundUrl: String? = null,

    val plot: String? = null,
    @SerialName("imdb_rate") val imdbRate: String? = null,

    @SerialName("trailer")
    val trailerUrl: String? = null,

    val runtime: String? = null,

    /** Per-variant flags. Empty string by default. */
    val isDubbed: String = "",
    val isPlaying: String = "",
    val isEnded: String = "",
    val isCurtain: String = "",

    val age: String? = null,

    // — Typed lists —
    @SerialName("play_links")
    val playLinks: List<PlayLinkDto>? = null,

    val dlbox: List<DlBoxDto>? = null,
    val genres: List<GenreDto>? = null,
    val countries: List<TaxDto>? = null,
    val releases: List<TaxDto>? = null,
    val actors: List<PersonDto>? = null,
    val types: List<JsonElement?> = emptyList(),
    val directors: List<PersonDto>? = null,
    val related: List<SimpleRelatedDto>? = null,

    @SerialName("likes_count")
    val likes: Int? = 0,

    @SerialName("dislikes__count")
    val dislikes: Int? = 0,

    @SerialName("likes_avg")
    val likesAvg: String = "100%",

    @Serializable(with = UserInfoDtoSerializer::class)
    val user: UserInfoDto? = null,
)
