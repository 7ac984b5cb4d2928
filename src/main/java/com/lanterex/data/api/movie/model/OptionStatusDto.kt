/*
 * A single option lookup: a key string with a nullable value and a success flag.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionStatusDto(
    val success: Boolean = false,
    val key: String = "",
    val value: String? = null
)
