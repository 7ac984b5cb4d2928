package com.lanterex.data.api.notification.model

import kotlinx.serialization.Serializable

/**
 * یک آیتم اعلان.
 * `isRead` به‌صورت local mutable نیست؛
 * برای mark شدن local از `NotificationItemDto.markAsRead(...)` استفاده می‌شود.
 */
@Serializable
data class NotificationItemDto(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val image: String = "",
    val date: String = "",
    val createdAt: String = "",
    val isRead: Boolean = false
) {
    companion object {
        /**
         * Returns a copy with isRead true; the passed item is unchanged, since every field is a
         * val.
         */
        fun markAsRead(i: NotificationItemDto): NotificationItemDto =
            i.copy(isRead = true)
    }
}
