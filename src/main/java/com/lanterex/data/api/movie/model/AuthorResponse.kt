/*
 * Decodes a blog author; a missing name or avatar decodes as an empty string.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorResponse(
    val id: Int,
    val name: String = "",
    val avatar: String = ""
)
