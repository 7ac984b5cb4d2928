/*
 * Describes one post in an author's listing, with its poster kept as unparsed JSON.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Because poster is a JsonElement, any JSON value decodes there; date_ago may be null.
 */
@Serializable
data class AuthorPostItemDto(
    val id: Int = 0,
    val title: String = "",
    val slug: String = "",
    val link: String = "",
    val poster: JsonElement? = null,
    val date_ago: String? = null,
)
