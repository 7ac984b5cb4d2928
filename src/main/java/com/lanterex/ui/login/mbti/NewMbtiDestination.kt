package com.lanterex.ui.login.mbti

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for MBTI Questionnaire Screen.
 */
@Serializable
data class NewMbtiDestination(val gender: String = "مرد")
