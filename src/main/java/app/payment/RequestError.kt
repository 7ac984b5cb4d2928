/*
 * Failed payment-creation state holding its error code; prints as Error(code=...).
 */
package app.payment

data class RequestError(val code: String) : RequestState() {
    override fun toString() = "Error(code=$code)"
}
