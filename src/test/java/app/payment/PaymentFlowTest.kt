package app.payment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Payment create → gateway URL, and the return's verification, through the payment view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFlowTest {
    private val app = StandInApp().signIn()

    @After
    fun tearDown() = app.stop()

    @Test
    fun planCreatesAPaymentAndItsReturnVerifiesUnpaid() {
        val request = PaymentRequestViewModel(app.payments, app.users, SavedStateHandle(mapOf("planId" to 2)))
        app.await("payment/create") { request.state.value is PaymentReady }
        val ready = request.state.value as PaymentReady
        assertTrue(ready.url.startsWith(app.server.baseUrl + "/gateway/"))
        assertEquals(2, app.server.payments[ready.authority]!!.planId)

        // The web view's entry (PaymentRoute) reuses the view model without a plan: no second payment.
        val webView = PaymentRequestViewModel(app.payments, app.users, SavedStateHandle(mapOf("url" to ready.url)))
        webView.onPaymentResult("{}")
        assertEquals(AuthResult.done, webView.authState.value)
        assertEquals(1, app.server.payments.size)

        val verify = PaymentViewModel(app.payments, app.users)
        verify.handleCallback(ready.authority)
        app.await("payment/verify") { verify.result.value is PaymentError }
        assertFalse(app.server.payments[ready.authority]!!.paid)
    }

    @Test
    fun unknownPlanShowsTheServersErrorCode() {
        val request = PaymentRequestViewModel(app.payments, app.users, SavedStateHandle(mapOf("planId" to 99)))
        app.await("payment/create") { request.state.value is RequestError }
        assertEquals("invalid_plan", (request.state.value as RequestError).code)
    }
}
