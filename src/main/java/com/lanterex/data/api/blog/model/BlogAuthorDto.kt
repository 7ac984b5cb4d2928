/*
 * Holds a blog post's author, with id, name and avatar defaulting to 0 and empty strings.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

@Serializable
data class BlogAuthorDto(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
)
