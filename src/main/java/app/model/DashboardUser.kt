/*
 * Dashboard user: a required numeric id with optional name, email, avatar and IP.
 */
package app.model

data class DashboardUser(
    val id: Int,
    val displayName: String?,
    val email: String?,
    val avatar: String?,
    val ip: String?
)
