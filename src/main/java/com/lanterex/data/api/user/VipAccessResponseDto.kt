/*
 * Holds a decoded VIP and access status; snake_case names match the JSON keys, and absent keys
 * default to success true, other flags false, each access string "on", and access null.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class VipAccessResponseDto(
    val success: Boolean = true,
    val is_logged_in: Boolean = false,
    val is_vip: Boolean = false,
    val subscription_enabled: Boolean = false,
    val stop_user_registration: Boolean = false,
    val stop_user_registration_text: String = "",
    val userlist_access: String = "on",
    val userrequests_access: String = "on",
    val usertickets_access: String = "on",
    val type_playlist_access: String = "on",
    val access: VipAccessPermissionsDto? = null
)
