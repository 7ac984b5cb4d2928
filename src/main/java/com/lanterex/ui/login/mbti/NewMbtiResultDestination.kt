package com.lanterex.ui.login.mbti

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for MBTI Result Screen.
 */
@Serializable
data class NewMbtiResultDestination(val mbtiType: String = "INTJ")
