package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

/**
 * Defaults allow building it with no arguments: empty answers, no save, no user.
 */
@Serializable
data class ComputeRequest(
    val answers: List<Int> = emptyList(),
    val save: Boolean = false,
    val userId: Int? = null
)
