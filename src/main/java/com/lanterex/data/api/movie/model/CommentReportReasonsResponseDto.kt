/*
 * Reply carrying comment report reasons as raw JSON, with min_details and max_details defaulting
 * to 0 and 500.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CommentReportReasonsResponseDto(
    val success: Boolean = false,
    val reasons: JsonElement? = null,
    val min_details: Int = 0,
    val max_details: Int = 500
)
