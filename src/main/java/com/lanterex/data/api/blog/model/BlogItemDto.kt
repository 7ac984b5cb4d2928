/*
 * Describes one blog post in a listing, with text fields, author and categories typed, while the
 * counters and meta stay as JSON values.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Comment and like counts each have three alternate keys, all nullable JsonElements, so any of
 * them may arrive as any JSON value and this class does not choose between them. Only author, the
 * counters and meta can be null, and every other field defaults to 0, an empty string or an empty
 * list.
 */
@Serializable
data class BlogItemDto(
    val id: Int = 0,
    val title: String = "",
    val slug: String = "",
    val link: String = "",
    val excerpt: String = "",
    val poster: String = "",
    val date: String = "",
    val author: BlogAuthorDto? = null,

    // Counters kept as raw JSON
    val comments_count: JsonElement? = null,
    val comment_count: JsonElement? = null,
    val comments: JsonElement? = null,
    val likes_count: JsonElement? = null,
    val like_count: JsonElement? = null,
    val likes: JsonElement? = null,

    val meta: JsonElement? = null,

    val categories: List<BlogCategoryDto> = emptyList(),
)
