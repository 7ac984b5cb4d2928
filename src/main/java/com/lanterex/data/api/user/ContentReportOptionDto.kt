/*
 * Describes one report option a user can pick and whether it needs a written description.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ContentReportOptionDto(
    val key: String = "",
    val label: String = "",
    val requireDescription: Boolean = false
)
