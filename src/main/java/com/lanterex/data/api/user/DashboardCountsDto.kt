package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

// ─── Dashboard ───────────────────────────────────────────────────────────────

@Serializable
data class DashboardCountsDto(
    val requests: Int = 0,
    val watchlist: Int = 0,
    val lists: String? = null,
    val comments: Int = 0,
)
