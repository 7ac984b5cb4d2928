/*
 * Holds one report category with its options; missing fields decode as empty.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportCategoryDto(
    val key: String = "",
    val label: String = "",
    val options: List<ContentReportOptionDto> = emptyList()
)
