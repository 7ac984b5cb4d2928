/*
 * Reply listing genres and sort options, with success and enabled flags, a total, and an optional
 * code and message.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Missing lists decode as empty and missing flags as false, so a bare object gives an
 * unsuccessful, disabled result with no genres.
 */
@Serializable
data class YouTubeGenresResponse(
    val success: Boolean = false,
    val enabled: Boolean = false,
    val total: Int = 0,
    val genres: List<YouTubeGenreDto> = emptyList(),
    val sorts: List<YouTubeSortDto> = emptyList(),
    val code: String? = null,
    val msg: String? = null
)
