/*
 * Serializable reply to a content-report verdict; every field has a default, so missing keys still
 * decode.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportVerdictResponseDto(
    val success: Boolean = false,
    val msg: String? = null,
    val message: String? = null,
    val status: String? = null,
    val statusLabel: String? = null
)
