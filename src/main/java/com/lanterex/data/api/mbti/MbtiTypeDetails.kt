/*
 * Optional type details; JSON keys desc and img become description and icon, all nullable and
 * defaulting to null.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MbtiTypeDetails(
    @SerialName("desc") val description: String? = null,
    @SerialName("img") val icon: String? = null,
    val fictionals: List<Fictional>? = null,
    val movies: List<MbtiMovie>? = null
)
