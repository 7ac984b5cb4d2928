/*
 * Holds one comment decoded from JSON, with snake_case keys mapped to camelCase properties through
 * SerialName.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing avatar_url, date_ago or reply_to_user keys decode as empty strings. The keys for
 * authorId, parentId and userAction must still be present, though each accepts null.
 */
@Serializable
data class CommentItem(
    val id: Int,
    val author: String,
    @SerialName("avatar_url") val avatarUrl: String = "",
    @SerialName("author_id") val authorId: Int?,
    val content: String,
    val date: String,
    @SerialName("date_ago") val dateAgo: String = "",
    @SerialName("reply_to_user") val replyToUser: String = "",
    @SerialName("like_count") val likeCount: Int,
    @SerialName("dislike_count") val dislikeCount: Int,
    val spoil: Boolean,
    @SerialName("parent_id") val parentId: Int?,
    @SerialName("user_action") val userAction: String?
)
