/*
 * Verifies a gateway payment and writes each stage to the view model's result flow: Verifying
 * first, then Success or Error. The value held as refId is sent as the authority.
 */
package app.payment

import com.lanterex.data.api.payment.PaymentVerifyRequest

class PaymentVerifyLambda(val viewModel: PaymentViewModel,val refId: String){

    suspend operator fun invoke() {
        viewModel.mutableResult.value = PaymentState.VerifyingState

        try {
            val response = viewModel.paymentRepository.api.verifyPayment(
                PaymentVerifyRequest(authority = refId)
            )

            val msg = response.message

            when (response.code) {
                200 -> {
                    // Only code 200 with status "ok" counts as success; a 200 with any other
                    // status shows the server's own message.
                    if (response.status == "ok") {
                        viewModel.mutableResult.value =
                            PaymentSuccess(msg,response.refId)
                    } else {
                        viewModel.mutableResult.value = PaymentError(msg )
                    }
                }

                else -> {
                    viewModel.mutableResult.value =
                        PaymentError( "خطا در تایید تراکنش")
                }
            }

        } catch (e: Exception) {
            // Any thrown exception becomes an error carrying its localized message.
            viewModel.mutableResult.value = PaymentError(
                "خطای شبکه: ${e.localizedMessage}")
        }
    }

}
