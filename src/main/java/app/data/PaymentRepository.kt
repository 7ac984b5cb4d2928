package app.data

import payment.PaymentApi

/**
 * Gives the payment screens the payment API (create a payment, verify it).
 */
class PaymentRepository(val api: PaymentApi)
