/*
 * Outcome of a continue-watching action: a success flag and optional message, both defaulted.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatchingActionResponse(
    val success: Boolean = false,
    val msg: String? = null
)
