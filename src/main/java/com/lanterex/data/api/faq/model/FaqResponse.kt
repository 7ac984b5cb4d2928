/*
 * Top-level FAQ payload with a success flag, optional message and generation time, plus category
 * and item lists that default to empty when absent.
 */
package com.lanterex.data.api.faq.model

import kotlinx.serialization.Serializable

@Serializable
data class FaqResponse(
    val success: Boolean = false,
    val msg: String? = null,
    val generatedAt: String? = null,
    val categories: List<FaqCategoryDto> = emptyList(),
    val items: List<FaqItemDto> = emptyList()
)
