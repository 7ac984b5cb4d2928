package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

/**
 * Only id is required. A missing name decodes as an empty string.
 */
@Serializable
data class PlaylistAuthorResponse(
    val id: Int,
    val name: String = ""
)
