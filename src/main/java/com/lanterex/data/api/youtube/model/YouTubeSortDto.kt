/*
 * Sort option pairing a key with a label, listed in the genres response.
 */
package com.lanterex.data.api.youtube.model

import kotlinx.serialization.Serializable

/**
 * Both fields decode as null when absent.
 */
@Serializable
data class YouTubeSortDto(
    val key: String? = null,
    val label: String? = null
)
