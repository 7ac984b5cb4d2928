/*
 * Verified payment state with the server's message and optional reference id.
 */
package app.payment

data class PaymentSuccess(val message: String, val refId: String?) : PaymentState() {
    override fun toString() = "Success(message=$message, refId=$refId)"
}
