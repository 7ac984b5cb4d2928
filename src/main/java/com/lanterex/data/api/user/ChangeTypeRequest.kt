/*
 * Has the same fields and JSON keys as ChangePersonalityDataDto, with both required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeTypeRequest(
    @SerialName("user_id") val userId: Int,
    val type: String
)
