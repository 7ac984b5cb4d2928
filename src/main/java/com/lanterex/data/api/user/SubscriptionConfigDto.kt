/*
 * Subscription settings; enabled is required, and dialog falls back to an empty string.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionConfigDto(
    val enabled: Boolean,
    val dialog: String = ""
)
