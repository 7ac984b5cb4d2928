package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key, including comments, fails decoding.
 */
@Serializable
data class UserCommentsResponse(
    val success: Boolean,
    val page: Int,
    val per_page: Int,
    val total_items: Int,
    val comments: List<Comment>
)
