/*
 * Names a category a post belongs to, by its id, name, slug and link.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

@Serializable
data class BlogCategoryDto(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val link: String = "",
)
