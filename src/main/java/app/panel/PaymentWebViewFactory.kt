package app.panel

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Builds the payment web view: it opens the gateway's page and clears isLoading once a page has
 * finished loading.
 */
class PaymentWebViewFactory(
    private val uuid: Int,
    private val gateWay: String?,
    private val paymentUrl: String,
    private val isLoading: MutableState<Boolean>,
) : (Context) -> WebView {

    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                isLoading.value = false
            }
        }
        loadUrl(paymentUrl)
    }
}
