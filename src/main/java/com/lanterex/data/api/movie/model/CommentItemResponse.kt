/*
 * Holds a single comment record decoded from JSON, with every key named explicitly through
 * SerialName.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the nine keys is missing.
 */
@Serializable
data class CommentItemResponse(
    @SerialName("id") val id: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("author") val author: String,
    @SerialName("author_url") val authorUrl: String,
    @SerialName("avatar") val avatar: String,
    @SerialName("content") val content: String,
    @SerialName("date") val date: String,
    @SerialName("parent") val parent: Int,
    @SerialName("can_edit") val canEdit: Boolean
)
