/*
 * Decoded compute result: only mbti is required; scores and fictionals default to empty, while the
 * other fields default to null when missing.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

@Serializable
data class ComputeResponse(
    val mbti: String,
    val scores: Map<String, Int> = emptyMap(),
    val saved: Boolean? = null,
    val saved_user_id: Int? = null,
    val mbti_character: MbtiCharacter? = null,
    val fictionals: List<Fictional> = emptyList(),
    val mbti_movies: List<MbtiMovie>? = null,
    val mbti_type_details: MbtiTypeDetails? = null
)
