/*
 * Verification request body, where authority is serialized under the JSON key transaction.
 */
package com.lanterex.data.api.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentVerifyRequest(
    @SerialName("transaction")
    val authority: String
)
