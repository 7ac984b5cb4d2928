/*
 * Serializable FAQ entry pairing a question and answer with the categories it belongs to.
 */
package com.lanterex.data.api.faq.model

import kotlinx.serialization.Serializable

@Serializable
data class FaqItemDto(
    val id: Int = 0,
    val question: String = "",
    val answer: String = "",
    val categories: List<FaqCategoryDto> = emptyList(),
    val order: Int = 0
)
