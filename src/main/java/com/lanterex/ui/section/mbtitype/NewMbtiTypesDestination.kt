package com.lanterex.ui.section.mbtitype

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for MBTI Types List Screen using Type-Safe Navigation.
 * @param initialCode Initial MBTI code; default "ISFP".
 */
@Serializable
data class NewMbtiTypesDestination(val initialCode: String = "ISFP")
