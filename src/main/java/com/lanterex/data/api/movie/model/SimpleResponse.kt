package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Generic {"success":true/false,"message":"…"} response
// ---------------------------------------------------------------------------

@Serializable
data class SimpleResponse(
    val success: Boolean = false,
    val message: String? = null,
)
