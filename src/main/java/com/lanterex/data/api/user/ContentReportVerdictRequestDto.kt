/*
 * Request body for a verdict on a report; only content has a default, so the other three must be
 * set.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportVerdictRequestDto(
    val userId: Int,
    val reportId: Int,
    val verdict: String,
    val content: String? = null
)
