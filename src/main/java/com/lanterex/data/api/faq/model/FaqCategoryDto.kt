/*
 * Serializable FAQ category record; defaults let decoding succeed when any JSON key is missing.
 */
package com.lanterex.data.api.faq.model

import kotlinx.serialization.Serializable

@Serializable
data class FaqCategoryDto(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val icon: String? = null,
    val order: Int = 0,
    val count: Int = 0
)
