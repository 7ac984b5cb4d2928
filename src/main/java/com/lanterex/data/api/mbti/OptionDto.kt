package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

/**
 * Only text is required; scores defaults to an empty map when absent.
 */
@Serializable
data class OptionDto(
    val text: String,
    val scores: Map<String, Int> = emptyMap()
)
