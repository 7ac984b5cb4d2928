/*
 * Request body of answer maps, a save flag and optional user_id, each field defaulted.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComputeRequest(
    val answers: List<Map<String, Int>> = emptyList(),
    val save: Boolean = false,
    @SerialName("user_id") val userId: Int? = null
)
