/*
 * Dashboard response: a success flag and five optional nested sections.
 */
package app.model

data class Dashboard(
    val success: Boolean,
    val user: DashboardUser?,
    val counts: DashboardCountsEntity?,
    val vip: DashboardVip?,
    val meta: DashboardMeta?,
    val links: DashboardLinks?
)
