package app.plans

import com.lanterex.data.api.user.PlanDto

/**
 * The subscription plans screen: the plans in the order the server sends them.
 */
data class PlansUiModel(val plans: List<PlanDto>)
