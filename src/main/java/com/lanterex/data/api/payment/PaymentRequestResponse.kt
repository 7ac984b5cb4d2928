/*
 * Decodes the JSON reply to a payment request. Every field except success may be absent, and an
 * absent field stays null.
 */
package com.lanterex.data.api.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequestResponse(
    @SerialName("success")
    val success: Boolean,

    @SerialName("error_code")
    val errorCode: String? = null,

    @SerialName("url")
    val url: String? = null,

    @SerialName("authority")
    val authority: String? = null
) {

    /**
     * Builds a failure locally: success is false and only errorCode is set.
     */
    constructor(
        errorCode: String?
    ) : this(
        success = false,
        errorCode = errorCode,
        url = null,
        authority = null
    )
}
