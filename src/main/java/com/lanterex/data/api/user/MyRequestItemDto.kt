package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * There are no defaults, so every key must be present; a nullable one may be absent only when
 * the Json leaves explicit nulls off.
 */
@Serializable
data class MyRequestItemDto(
    @SerialName("ID") val id: String,
    @SerialName("user_id") val userId: String,
    val title: String,
    val type: String,
    val release: String,
    @SerialName("referral_link") val referralLink: String?,
    val message: String?,
    val status: String,
    @SerialName("cover_image") val coverImage: String?,
    @SerialName("created_at") val createdAt: String
)
