/*
 * Both tests reach person 903's page through openMarcusBell, which relies on the server returning
 * that person for the query "mar". The first test compares vertical centres using top. The second
 * reads back the intent that Robolectric recorded.
 */
package app.artist

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.Period

/** The person page (profileCard) opened from the artists' search: each label beside its own value; its page button opens the profile link. */
@RunWith(AndroidJUnit4::class)
class PersonPageTest : StartedApp() {

    /**
     * Measures the first node carrying the text, so a repeated text is taken from its first
     * occurrence. The result is the centre's y in root coordinates.
     */
    private fun top(text: String) = rule.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.center.y

    /** The artists' search from the menu, to Marcus Bell's page. */
    private fun openMarcusBell() {
        start("هنرمندان")
        // The search field may not be composed yet when the menu screen opens, so the test waits
        // for a text-input node before typing.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("mar")
        tap("Marcus Bell")
    }

    @Test
    fun eachLabelStandsBesideItsValue() {
        openMarcusBell()
        waitFor("Chicago, USA")
        // The expected age is the number of full years from 1978-01-22 to today, so the test keeps
        // passing as time goes on.
        val age = Period.between(LocalDate.parse("1978-01-22"), LocalDate.now()).years.toString()
        // Each pair passes when the label and value centres differ by at most one pixel, and the
        // label doubles as the failure message.
        listOf("سن" to age, "تاریخ تولد" to "1978-01-22", "محل تولد" to "Chicago, USA", "شغل" to "Actor").forEach { (label, value) ->
            assertEquals(label, top(label), top(value), 1f)
        }
    }

    @Test
    fun viewPageOpensTheProfileLink() {
        openMarcusBell()
        tap("مشاهده صفحه")
        // Robolectric records started activities instead of launching them, so the button's intent
        // is read back from the application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected link is built from person 903's imdb field in the server state.
        assertEquals(Uri.parse("https://www.imdb.com/name/${server.state.people.getValue(903).imdb}/"), intent.data)
    }
}
