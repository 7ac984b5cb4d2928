/*
 * Result of a comment report; every field has a default, so sparse JSON still decodes.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentReportResponse(
    val success: Boolean = false,
    val code: String? = null,
    val msg: String? = null,
    val message: String? = null
)
