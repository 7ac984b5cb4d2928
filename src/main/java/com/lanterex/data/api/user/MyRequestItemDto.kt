package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * There are no defaults and no SerialName, so every camelCase key must be present, even the
 * nullable ones.
 */
@Serializable
data class MyRequestItemDto(
    val id: String,
    val userId: String,
    val title: String,
    val type: String,
    val release: String,
    val referralLink: String?,
    val message: String?,
    val status: String,
    val coverImage: String?,
    val createdAt: String
)
