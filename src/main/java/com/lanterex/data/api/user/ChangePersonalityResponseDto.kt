/*
 * Success flag with an optional msg and a nested user id and type payload, both null when omitted.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ChangePersonalityResponseDto(
    val success: Boolean,
    val msg: String? = null,
    val data: ChangePersonalityDataDto? = null
)
