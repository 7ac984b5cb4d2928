package app.payment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A plan the server refuses: the payment request ends with the server's error code (the page shows it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFlowTest {
    private val app = StandInApp().signIn()

    @After
    fun tearDown() = app.stop()

    @Test
    fun unknownPlanShowsTheServersErrorCode() {
        val request = PaymentRequestViewModel(app.payments, app.users, SavedStateHandle(mapOf("planId" to 99)))
        app.await("payment/create") { request.state.value is RequestError }
        assertEquals("invalid_plan", (request.state.value as RequestError).code)
    }
}
