/*
 * Movie title with its JSON reason field exposed as info.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MbtiMovie(val title: String, @SerialName("reason") val info: String)
