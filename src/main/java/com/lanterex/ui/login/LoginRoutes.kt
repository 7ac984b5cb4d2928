package com.lanterex.ui.login

import kotlinx.serialization.Serializable

/** Start of the nested login graph; [type] is read by AuthViewModel from its saved state. */
@Serializable
data class LoginAndRegisterRoute(val type: String? = null)

/** The MBTI test opened from the register card with the chosen gender ("زن" or "مرد"). */
@Serializable
data class MbtiRoute(val gender: String)
