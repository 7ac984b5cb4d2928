/*
 * Holds one actor's details decoded with kotlinx.serialization; only id, name and profession must
 * appear in the JSON, and the other fields fall back to their defaults.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class ActorDetailDto(
    val success: Boolean = false,
    val id: Int,
    val name: String,
    val profile: String? = null,
    val birthplace: String? = null,
    val birthday: String? = null,
    val age: Int? = null,
    val profession: String,
    val imdb: String? = null,
)
