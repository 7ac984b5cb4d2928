/*
 * Holds a user id, read from the user_id key, and a type string; decoding fails if either key is
 * missing.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePersonalityDataDto(
    @SerialName("user_id") val userId: Int,
    val type: String
)
