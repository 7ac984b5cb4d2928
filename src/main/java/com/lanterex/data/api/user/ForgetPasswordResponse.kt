/*
 * Serializable password-reset reply; resolvedMessage chooses which text to show.
 */
package com.lanterex.data.api.user

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordResponse(
    val success: Boolean = false,
    val msg: String? = null,
    val message: String? = null
) {
    /**
     * Prefers a non-blank msg, then a non-blank message, else an empty string; msg=" " with
     * message="Sent" gives "Sent".
     */
    fun resolvedMessage(): String =
        msg?.takeIf { it.isNotBlank() } ?: message?.takeIf { it.isNotBlank() }.orEmpty()
}
