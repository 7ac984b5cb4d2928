/*
 * Questions and a count; missing keys decode as empty and zero.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

@Serializable
data class QuestionsResponse(
    val count: Int = 0,
    val questions: List<QuestionDto> = emptyList()
)
