/*
 * Request state once creation returns a gateway URL and its authority.
 */
package app.payment

data class PaymentReady(val url: String, val authority: String) : RequestState() {
    override fun toString() = "Ready(url=$url, authority=$authority)"
}
