/*
 * Failed payment state holding a message; prints as Error(message=...).
 */
package app.payment

data class PaymentError(val message: String) : PaymentState() {
    override fun toString() = "Error(message=$message)"
}
