/*
 * One genre entry with an id, name, slug and count, listed in the genres response.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Nullable defaults let partial genre objects decode.
 */
@Serializable
data class YouTubeGenreDto(
    val id: Int? = null,
    val name: String? = null,
    val slug: String? = null,
    val count: Int? = null
)
