/*
 * Continue-watching list reply; items defaults to empty, so an absent list decodes as no entries.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatchingResponseDto(
    val success: Boolean = false,
    val status: String? = null,
    val limit: Int? = null,
    val items: List<ContinueWatchingItemDto> = emptyList(),
    val msg: String? = null
)
