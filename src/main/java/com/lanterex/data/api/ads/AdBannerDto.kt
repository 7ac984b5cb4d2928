/*
 * Carries a banner ad's image and link, and missing JSON keys decode as empty strings.
 */
package com.lanterex.data.api.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdBannerDto(
    val image: String = "",
    val link: String = "",
)
