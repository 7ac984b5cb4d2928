/*
 * Decodes the age list; every field, success included, must be present.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class AgeResponse(
    val success: Boolean,
    val total: Int,
    val ages: List<AgeItem>,
)
