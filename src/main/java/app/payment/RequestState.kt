package app.payment

/**
 * The creation of a payment for a plan: loading, requesting, then PaymentReady (the gateway URL)
 * or RequestError (the server's error code).
 */
sealed class RequestState {
    object LoadingState : RequestState()
    object RequestingState : RequestState()
}
