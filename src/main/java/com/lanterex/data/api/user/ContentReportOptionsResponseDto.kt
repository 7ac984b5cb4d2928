/*
 * Holds the report form choices, meaning categories with their options plus statuses as a
 * key-to-label map; lists and the map default to empty.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportOptionsResponseDto(
    val success: Boolean = false,
    val version: String? = null,
    val context: String? = null,
    val categories: List<ContentReportCategoryDto> = emptyList(),
    val statuses: Map<String, String> = emptyMap(),
    val msg: String? = null,
    val message: String? = null
)
