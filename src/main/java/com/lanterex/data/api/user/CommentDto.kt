/*
 * Decodes one comment with its post's id, title and link, a parent id, the author, the content,
 * local and GMT dates kept as raw strings, and an approval flag. No field has a default, so each
 * key must be present and non-null or decoding throws.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentDto(
    val id: Int,
    @SerialName("post_id") val postId: Int,
    @SerialName("post_title") val postTitle: String,
    @SerialName("post_link") val postLink: String,
    val parent: Int,
    @SerialName("author_name") val authorName: String,
    val content: String,
    val date: String,
    @SerialName("date_gmt") val dateGmt: String,
    val approved: Boolean,
)
