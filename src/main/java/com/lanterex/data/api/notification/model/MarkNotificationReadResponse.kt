/*
 * Serializable reply to a mark-read call; both fields have defaults.
 */
package com.lanterex.data.api.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkNotificationReadResponse(
    val success: Boolean = false,
    val msg: String = ""
)
