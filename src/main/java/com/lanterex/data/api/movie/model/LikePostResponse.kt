package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Only data may be absent; a missing success or msg fails decoding.
 */
@Serializable
data class LikePostResponse(
    val success: Boolean,
    val msg: String,
    val data: LikeData? = null
)
