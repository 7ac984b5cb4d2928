package com.lanterex.ui.tv.mbti

import kotlinx.serialization.Serializable

/** Navigation target for the TV-specific MBTI types screen. */
@Serializable
data class TvMbtiTypesDestination(
    val initialCode: String = "ISFP",
)
