/*
 * Wraps one page of an author's posts together with the author and the paging counts.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

/**
 * Missing keys give page 1 and 10 per page, while author and message stay null and items becomes
 * an empty list.
 */
@Serializable
data class AuthorProfileResponseDto(
    val success: Boolean = false,
    val page: Int = 1,
    val per_page: Int = 10,
    val total_items: Int = 0,
    val total_pages: Int = 0,
    val author: AuthorInfoDto? = null,
    val items: List<AuthorPostItemDto> = emptyList(),
    val message: String? = null,
)
