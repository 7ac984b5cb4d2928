/*
 * Serializable notification list paired with an unread count; every field has a default, so a
 * reply with missing keys still decodes.
 */
package com.lanterex.data.api.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationListResponse(
    val success: Boolean = false,
    val unreadCount: Int = 0,
    val items: List<NotificationItemDto> = emptyList()
)
