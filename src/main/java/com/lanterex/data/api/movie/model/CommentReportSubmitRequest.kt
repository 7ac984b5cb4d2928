/*
 * Body for submitting a comment report; only details may be omitted, defaulting to null.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentReportSubmitRequest(
    val user_id: Int,
    val comment_id: Int,
    val reason: String,
    val details: String? = null
)
