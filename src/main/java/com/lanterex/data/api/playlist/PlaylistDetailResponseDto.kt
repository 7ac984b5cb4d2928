/*
 * Pairs a success flag with the playlist detail payload, and both are required.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistDetailResponseDto(
    val success: Boolean,
    val playlist: PlaylistDetailDto
)
