package app.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun PaymentWebView(
    uuid: Int,
    gateWay: String?,
    paymentUrl: String,
    onCallback: (String) -> Unit,
) {
    val host = "https://payments.example/wp-json/myplugin/v1/mobile-login"
    // Starts true so the spinner covers the view until the web view, which receives this state,
    // clears it.
    val isLoading = remember { mutableStateOf(true) }
    // Remembered alongside the loading flag but not read here
    remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = remember(gateWay, paymentUrl, host, uuid) {
                PaymentWebViewFactory(uuid, gateWay, paymentUrl, isLoading)
            },
            modifier = Modifier.fillMaxSize(),
        )

        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
