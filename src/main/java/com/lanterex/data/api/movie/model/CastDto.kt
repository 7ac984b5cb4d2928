/*
 * Decodes one cast member; id, name and slug are required, and imdb_id maps to imdbId, which
 * defaults to empty.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CastDto(
    val id: Int,
    val name: String,
    val slug: String,
    val profile: String = "",
    @SerialName("imdb_id") val imdbId: String = "",
    val link: String = "",
)
