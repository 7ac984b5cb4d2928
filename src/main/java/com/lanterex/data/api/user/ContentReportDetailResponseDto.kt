/*
 * Wraps a single report lookup; report stays null when absent, while messages, msg and message
 * carry server text.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportDetailResponseDto(
    val success: Boolean = false,
    val report: ContentReportDetailItemDto? = null,
    val messages: List<String> = emptyList(),
    val msg: String? = null,
    val message: String? = null
)
