package com.lanterex.ui.payment

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.data.api.payment.PaymentRequestDto
import kotlinx.coroutines.runBlocking
import lists.StandInApp
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

/** The gateway's return link opens PaymentActivity, which verifies that payment (marked paid here, as only a test may). */
@RunWith(AndroidJUnit4::class)
class PaymentReturnTest {
    private val app = StandInApp()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = app.stop()

    @Test
    fun returnLinkVerifiesItsPayment() {
        val payment = runBlocking { app.payments.api.createPayment(PaymentRequestDto(1, 2)) }
        val page = URL(payment.url).readText()
        app.server.payments.getValue(payment.authority!!).paid = true
        // The link is the href of the gateway's anchor with id "return"; that href is
        // HTML-escaped, so &amp; is turned back into &.
        val link = Regex("""id="return" href="([^"]+)"""").find(page)!!.groupValues[1].replace("&amp;", "&")

        // Android resolves the link to the activity the manifest declares for it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.context.packageName)
        val target = app.context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        ActivityScenario.launch<PaymentActivity>(intent.setClassName(app.context, target)).use {
            rule.waitUntil(10_000) { rule.onAllNodesWithText("بازگشت به اپ").fetchSemanticsNodes().isNotEmpty() }
            // Once the first label shows, the second label must have no node.
            rule.onAllNodesWithText("تلاش مجدد").assertCountEquals(0)
        }
    }
}
