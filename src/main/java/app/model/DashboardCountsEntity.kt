package app.model

/**
 * The panel's counters. lists arrives as text and is already turned into a number here.
 */
data class DashboardCountsEntity(
    val requests: Int,
    val watchlist: Int,
    val lists: Int,
    val comments: Int
)
