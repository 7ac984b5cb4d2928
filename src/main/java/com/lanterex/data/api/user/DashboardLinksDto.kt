/*
 * Holds four optional link strings read from panel_requests, panel_watchlist, panel_lists and
 * panel_comments, one for each count category in DashboardCountsDto.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardLinksDto(
    @SerialName("panel_requests") val panelRequests: String? = null,
    @SerialName("panel_watchlist") val panelWatchlist: String? = null,
    @SerialName("panel_lists") val panelLists: String? = null,
    @SerialName("panel_comments") val panelComments: String? = null,
)
