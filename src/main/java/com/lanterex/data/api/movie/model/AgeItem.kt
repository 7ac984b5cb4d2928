/*
 * Decodes one age entry; id, slug and name are all required.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class AgeItem(
    val id: Int,
    val slug: String,
    val name: String,
)
