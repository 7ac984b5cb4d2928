/*
 * Optional account details: registration time, last login time and personality type, all strings.
 */
package app.model

data class DashboardMeta(
    val registeredAt: String?,
    val lastLoginAt: String?,
    val personalityType: String?
)
