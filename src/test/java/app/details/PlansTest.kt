/*
 * Opens the subscription plans from a film's page and checks two outcomes against app.server. In
 * the first, a chosen plan creates one payment and starts a VIEW intent to the gateway page; the
 * return link on that page opens an app activity that leaves the payment unpaid. In the second, a
 * plan removed from the server's map before the tap shows an error code and creates no payment.
 * until wraps app.await so that each poll idles Compose first. openPlans is the shared path both
 * tests take before they tap.
 */
package app.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import lists.StandInApp
import lists.scrollTo
import lists.scrollToText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.text.NumberFormat
import java.util.Locale

/**
 * The subscription plans of a signed-in user, from a title's page: choosing one opens the gateway's
 * page, whose return the app verifies (the stand-in never pays); a plan the server refuses shows its error code.
 */
@RunWith(AndroidJUnit4::class)
class PlansTest {
    /**
     * Field initializers run before the rule launches MainActivity, so the user is signed in when
     * the app starts.
     */
    private val app = StandInApp().signIn()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = app.stop()

    /**
     * Each poll lets Compose settle before checking done. what labels the wait.
     */
    private fun until(what: String, done: () -> Boolean) = app.await(what) { rule.waitForIdle(); done() }

    private fun waitFor(text: String) = until(text) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Prices are expected in Persian (Iran) number formatting. A formatter for another locale
     * would produce different digits and match no card.
     */
    private val price = NumberFormat.getNumberInstance(Locale("fa", "IR"))

    /** From a film's page on the home tab to the plans, each listed with its discounted price. */
    private fun openPlans() {
        rule.mainClock.advanceTimeBy(3_000)
        // The first stored title that is not a series is the film whose page is opened.
        val title = app.server.state.titles.values.first { !it.series }.title
        until("home") { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // scrollTo throws while the title is not yet in a scrollable list. runCatching turns that
        // failure into a retry until it succeeds or 10 seconds pass.
        rule.waitUntil(10_000) { runCatching { rule.scrollTo(hasText(title) and hasClickAction()) }.isSuccess }
        rule.onAllNodes(hasText(title) and hasClickAction()).onFirst().performClick()
        waitFor("تریلر")
        rule.scrollToText("خرید اشتراک")
        rule.onNodeWithText("خرید اشتراک").performClick()
        // Every plan held by the server must show its discounted price before a test taps one.
        app.server.state.plans.values.forEach { waitFor(price.format(it.discountPrice)) }
    }

    @Test
    fun plansAreListedAndAChosenOneGoesToTheGatewayAndIsVerifiedUnpaid() {
        openPlans()
        val plans = app.server.state.plans.values
        // The test chooses the plan with id 2, and the assertion below expects the payment to
        // carry that id.
        rule.onNodeWithText(price.format(plans.first { it.id == 2 }.discountPrice)).performClick()

        until("payment/create") { app.server.payments.isNotEmpty() }
        val payment = app.server.payments.values.single()
        assertEquals(2, payment.planId)
        var gateway: Intent? = null
        // The sequence drains recorded activity starts, skipping any that are not VIEW intents. If
        // none is found, the next poll tries again.
        until("gateway") { gateway = generateSequence { shadowOf(rule.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; gateway != null }
        assertEquals(Intent.ACTION_VIEW, gateway!!.action)
        // The gateway URL is built from the server's base URL and the payment's authority.
        assertEquals("${app.server.baseUrl}/gateway/${payment.authority}", gateway!!.dataString)

        // The gateway's return link opens PaymentActivity, which verifies the payment: unpaid.
        val page = URL(gateway!!.dataString).readText()
        // The regex takes the href of the element with id "return", and &amp; is turned back into
        // & so the query string parses.
        val link = Regex("""id="return" href="([^"]+)"""").find(page)!!.groupValues[1].replace("&amp;", "&")
        // setPackage limits the link to this app, so resolveActivity finds this app's own handler,
        // whose class is then launched directly.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.context.packageName)
        val target = app.context.packageManager.resolveActivity(back, 0)!!.activityInfo.name
        ActivityScenario.launch<Activity>(back.setClassName(app.context, target)).use {
            waitFor("تلاش مجدد")
            // Reading the payment object after the activity shows its retry text confirms that
            // verification left it unpaid.
            assertFalse(payment.paid)
        }
    }

    @Test
    fun aPlanTheServerNoLongerHasShowsItsErrorCode() {
        openPlans()
        // The cards are already on screen, so the tap sends an id that the server no longer holds.
        val plan = app.server.state.plans.remove(2)!!
        rule.onNodeWithText(price.format(plan.discountPrice)).performClick()
        waitFor("Error(code=invalid_plan)")
        // The refused plan must not create a payment.
        assertEquals(0, app.server.payments.size)
    }
}
