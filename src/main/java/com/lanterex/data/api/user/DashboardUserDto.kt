/*
 * Dashboard user profile; the id is required and decoding fails without it, while name, email,
 * avatar and ip may be omitted.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardUserDto(
    val id: Int,
    @SerialName("display_name") val displayName: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val ip: String? = null,
)
