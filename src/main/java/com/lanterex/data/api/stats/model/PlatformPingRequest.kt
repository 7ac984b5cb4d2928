/*
 * Serializable ping body keyed by platform and device, with the event defaulting to "heartbeat".
 */
package com.lanterex.data.api.stats.model

import kotlinx.serialization.Serializable

/**
 * Only platform and deviceId lack defaults and must be supplied; the nullable watch-related fields
 * default to null.
 */
@Serializable
data class PlatformPingRequest(
    val userId: Int = 0,
    val platform: String,
    val deviceId: String,
    val event: String = "heartbeat",
    val open: Boolean = false,
    val appVersion: String? = null,
    val osVersion: String? = null,
    val activeSeconds: Int = 0,
    val watch: List<String>? = null,
    val postId: Int? = null,
    val watchSeconds: Int? = null,
    val play: Boolean? = null
)
