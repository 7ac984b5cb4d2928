package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

/**
 * Only question is required; gender-specific text and option lists decode as null when absent.
 */
@Serializable
data class QuestionDto(
    val question: String,
    val options: List<OptionDto> = emptyList(),     // general
    val qFemale: String? = null,                    // female-specific text
    val optionsMale: List<OptionDto>? = null,       // male-specific options
    val optionsFemale: List<OptionDto>? = null      // female-specific options
)
