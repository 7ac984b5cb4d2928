/*
 * Top-level dashboard reply nesting user, counts, VIP, meta and links sections; a missing section
 * decodes as null, and a missing success decodes as true.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class DashboardDto(
    val success: Boolean = true,
    val user: DashboardUserDto? = null,
    val counts: DashboardCountsDto? = null,
    val vip: DashboardVipDto? = null,
    val meta: DashboardMetaDto? = null,
    val links: DashboardLinksDto? = null,
)
