/*
 * Wraps the category list with a success flag, and missing items decode as empty.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

@Serializable
data class BlogCategoryResponse(
    val success: Boolean = false,
    val items: List<BlogCategoryItemDto> = emptyList(),
)
