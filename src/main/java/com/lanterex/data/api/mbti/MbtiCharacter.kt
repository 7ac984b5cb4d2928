/*
 * Character name with an optional movie, null when absent.
 */
package com.lanterex.data.api.mbti

import kotlinx.serialization.Serializable

@Serializable
data class MbtiCharacter(val name: String, val movie: String? = null)
