/*
 * A named fictional character, read from JSON keys name and source.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fictional(val name: String, @SerialName("source") val origin: String)
