/*
 * Holds an author's id, name and avatar, and absent keys decode to 0 or empty.
 */
package com.lanterex.data.api.blog.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorInfoDto(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
)
