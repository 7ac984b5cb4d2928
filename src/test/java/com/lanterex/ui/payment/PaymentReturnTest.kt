package com.lanterex.ui.payment

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.ConfigLambda
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** The gateway's return link opens PaymentActivity, which verifies the payment: the stand-in never pays. */
@RunWith(AndroidJUnit4::class)
class PaymentReturnTest {
    private val server = StandInServer.start(0).also { ConfigLambda.baseUrl = it.baseUrl }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    @Test
    fun returnLinkVerifiesAndShowsNotPaid() {
        val create = URL(server.baseUrl + "/wp-json/myplugin/v1/payment/create").openConnection() as HttpURLConnection
        create.requestMethod = "POST"
        create.doOutput = true
        create.setRequestProperty("Content-Type", "application/json")
        create.outputStream.use { it.write("""{"user_id":1,"plan_id":2}""".toByteArray()) }
        create.inputStream.close()
        val authority = server.payments.keys.single()

        val link = Uri.parse("lanterex://payment").buildUpon()
            .appendQueryParameter("url", "${server.baseUrl}/gateway/$authority/").build()
        val intent = Intent(Intent.ACTION_VIEW, link, ApplicationProvider.getApplicationContext(), PaymentActivity::class.java)
        ActivityScenario.launch<PaymentActivity>(intent).use {
            // The unpaid answer shows the error with its retry button, never the success's "back".
            rule.waitUntil(10_000) { rule.onAllNodesWithText("تلاش مجدد").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("بازگشت به اپ").assertCountEquals(0)
            assertFalse(server.payments.getValue(authority).paid)
        }
    }
}
