package com.lanterex.ui.detail

import kotlinx.serialization.Serializable

/**
 * New Navigation Destination for Detail Screen.
 */
@Serializable
data class NewDetailDestination(val id: Int = 0, val slug: String = "")
