package app.payment

/**
 * The verification of a returning payment: idle (Emission), verifying, then PaymentSuccess or
 * PaymentError.
 */
sealed class PaymentState {
    object Emission : PaymentState()
    object VerifyingState : PaymentState()
}
