/*
 * The full user profile from the server, with snake_case keys mapped to camelCase properties; only
 * user_id is required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys give null for text fields, an empty roles list, false for can_edit and vip_active,
 * and 0 for both VIP counters, so partial payloads still decode.
 */
@Serializable
data class UserProfileDto(
    @SerialName("user_id") val userId: Int,
    @SerialName("user_login") val userLogin: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("personality_type") val personalityType: String? = null,
    val city: String? = null,
    val phone: String? = null,
    val bio: String? = null,
    @SerialName("profile_html") val profileHtml: String? = null,
    val registered: String? = null,
    val roles: List<String> = emptyList(),
    @SerialName("can_edit") val canEdit: Boolean = false,
    @SerialName("vip_active") val vipActive: Boolean = false,
    @SerialName("vip_remaining") val vipRemaining: Int = 0,
    @SerialName("vip_total") val vipTotal: Int = 0
)
