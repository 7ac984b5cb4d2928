/*
 * VIP section: access and status default to false, and the expiry string and expire_percent
 * integer default to null when missing.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardVipDto(
    val access: Boolean = false,
    val status: Boolean = false,
    val expire: String? = null,
    @SerialName("expire_percent") val expirePercent: Int? = null,
)
