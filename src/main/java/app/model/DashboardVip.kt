/*
 * VIP state: two required flags plus an optional expiry string and expiry percent.
 */
package app.model

data class DashboardVip(
    val access: Boolean,
    val status: Boolean,
    val expire: String?,
    val expirePercent: Int?
)
