/*
 * Registration time, last login time and personality type, read from snake_case keys and kept as
 * raw strings that are null when absent.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardMetaDto(
    @SerialName("registered_at") val registeredAt: String? = null,
    @SerialName("last_login_at") val lastLoginAt: String? = null,
    @SerialName("personality_type") val personalityType: String? = null,
)
