/*
 * Decodes a full blog post with its nested author, categories, tags, related movies and comments;
 * id, title, author and date must appear.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

/**
 * Missing text fields decode as empty strings, and missing lists decode as empty.
 */
@Serializable
data class BlogDetailResponse(
    val id: Int,
    val title: String,
    val slug: String = "",
    val link: String = "",
    val thumbnail: String = "",
    val background: String = "",
    val author: AuthorResponse,
    val date: String,
    val categories: List<CategoryResponse> = emptyList(),
    val tags: List<TagResponse> = emptyList(),
    val content: String = "",
    val excerpt: String = "",
    val related: List<MovieDto> = emptyList(),
    val comments: List<CommentResponse> = emptyList(),
)
