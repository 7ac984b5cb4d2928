/*
 * One plan entry, where only id and name are required.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any other missing key falls back to 0 or an empty string, so discount_price reads as 0 when
 * absent.
 */
@Serializable
data class PlanDto(
    val id: Int,
    val name: String,
    val time: Int = 0,
    val price: Int = 0,
    @SerialName("discount_price") val discountPrice: Int = 0,
    val special: Int = 0,
    val icon: String = "",
    @SerialName("created_at") val createdAt: String = ""
)
