/*
 * Decodes the payment verification reply. Missing fields fall back to empty strings, code 0 and a
 * null refId.
 */
package com.lanterex.data.api.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentVerifyResponse(
    @SerialName("status")
    val status: String = "",

    @SerialName("message")
    val message: String = "",

    @SerialName("code")
    val code: Int = 0,

    @SerialName("ref_id")
    val refId: String? = null
) {

    /**
     * Builds a local failure that carries only a message, with code 400.
     */
    constructor(
        message: String
    ) : this(
        status = "",
        message = message,
        code = 400,
        refId = null
    )
}
