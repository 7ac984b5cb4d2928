package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an empty JSON object still decodes.
 */
@Serializable
data class MbtiTypeDetails(
    val desc: String? = null,
    val img: String? = null,
    val fictionals: List<Fictional>? = null,
    val movies: List<MbtiMovie>? = null
)
