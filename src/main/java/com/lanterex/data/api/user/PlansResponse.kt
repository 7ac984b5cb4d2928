/*
 * Plan list reply with both keys optional.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

/**
 * Count is decoded on its own, not taken from plans.size.
 */
@Serializable
data class PlansResponse(
    val count: Int = 0,
    val plans: List<PlanDto> = emptyList()
)
