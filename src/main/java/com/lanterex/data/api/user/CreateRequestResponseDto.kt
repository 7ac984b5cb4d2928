/*
 * Decodes the result of creating a request; missing keys fall back to false, an empty msg, and a
 * null request_id and redirect.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRequestResponseDto(
    val success: Boolean = false,
    val msg: String = "",
    @SerialName("request_id") val requestId: Int? = null,
    val redirect: String? = null,
)
