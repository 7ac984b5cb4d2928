/*
 * Serializable ping reply; heartbeatSeconds falls back to 600 when the reply omits it.
 */
package com.lanterex.data.api.stats.model

import kotlinx.serialization.Serializable

@Serializable
data class PlatformPingResponse(
    val success: Boolean = false,
    val heartbeatSeconds: Int = 600,
    val msg: String? = null
)
