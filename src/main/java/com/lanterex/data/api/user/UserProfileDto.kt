package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * Only user_id is required. Missing text fields stay null, roles becomes empty, and the edit and
 * VIP values fall back to false and zero.
 */
@Serializable
data class UserProfileDto(
    val user_id: Int,
    val user_login: String? = null,
    val display_name: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    val avatar_url: String? = null,
    val personality_type: String? = null,
    val city: String? = null,
    val phone: String? = null,
    val bio: String? = null,
    val profile_html: String? = null,
    val registered: String? = null,
    val roles: List<String> = emptyList(),
    val can_edit: Boolean = false,
    val vip_active: Boolean = false,
    val vip_remaining: Int = 0,
    val vip_total: Int = 0
)
