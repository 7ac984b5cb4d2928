/*
 * Answer option from short keys t and s; missing scores become an empty map.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionDto(
    @SerialName("t") val text: String,
    @SerialName("s") val scores: Map<String, Int> = emptyMap()
)
