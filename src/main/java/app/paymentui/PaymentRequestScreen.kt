package app.paymentui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.PaymentReady
import app.payment.PaymentRequestViewModel
import app.payment.RequestError
import app.theme.AppColors

/**
 * Creates the payment of the chosen plan: a spinner while it is requested, then the gateway's
 * URL goes to onNavigate; a refused request shows the server's error code.
 */
@Composable
fun PaymentRequestScreen(viewModel: PaymentRequestViewModel, onNavigate: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    Box(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        when (val current = state) {
            is PaymentReady -> {
                LaunchedEffect(current.url) { onNavigate(current.url) }
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.accent)
            }
            is RequestError -> Text(
                "خطا در ایجاد پرداخت: ${current.code}",
                Modifier.align(Alignment.Center),
                color = AppColors.text,
                textAlign = TextAlign.Center
            )
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.accent)
        }
    }
}
