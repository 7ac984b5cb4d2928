/*
 * Describes a listed blog category with its post count, description and image.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial JSON objects still decode.
 */
@Serializable
data class BlogCategoryItemDto(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val link: String = "",
    val count: Int = 0,
    val description: String = "",
    val image: String = "",
)
