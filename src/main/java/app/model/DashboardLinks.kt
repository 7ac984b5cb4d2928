/*
 * Four optional string fields for the requests, watchlist, lists and comments panels.
 */
package app.model

data class DashboardLinks(
    val panelRequests: String?,
    val panelWatchlist: String?,
    val panelLists: String?,
    val panelComments: String?
)
