/*
 * Carries a video ad's url and position text, each empty when absent from JSON.
 */
package com.lanterex.data.api.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdVideoDto(
    val url: String = "",
    val position: String = "",
)
