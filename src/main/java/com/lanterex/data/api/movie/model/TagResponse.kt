/*
 * Holds a decoded tag, and its id, name and link are all required.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class TagResponse(
    val id: Int,
    val name: String,
    val link: String,
)
