/*
 * Question from short JSON keys: only q is required, o defaults to an empty list, and the
 * gender-specific text and option lists default to null.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionDto(
    @SerialName("q") val question: String,
    @SerialName("o") val options: List<OptionDto> = emptyList(),     // general
    @SerialName("q_female") val qFemale: String? = null,                    // female-specific text
    @SerialName("o_male") val optionsMale: List<OptionDto>? = null,       // male-specific options
    @SerialName("o_female") val optionsFemale: List<OptionDto>? = null      // female-specific options
)
