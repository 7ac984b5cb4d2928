package store

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.panel.paymentStatus
import app.payment.PaymentViewModel
import app.ui.util2.invokeComposable

/**
 * The content of PaymentActivity (kind 7): the verification of the payment whose authority the
 * gateway's return link carried; "back" closes the activity.
 */
class PaymentContent(
    private val authority: String,
    private val activity: Activity,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            7 -> composer.invokeComposable { Content() }
            else -> throw IllegalArgumentException("PaymentContent kind $kind")
        }
    }

    @Composable
    private fun Content() {
        val viewModel: PaymentViewModel = hiltViewModel()
        paymentStatus(authority, { activity.finish() }, viewModel)
    }
}
