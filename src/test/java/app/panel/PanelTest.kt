/*
 * Exercises a signed-in user's panel tab in MainActivity against app.server's state, which the
 * field initialisers seed and every assertion reads back live. openCard opens the tab and waits
 * for the dashboard's four "view all" links before tapping one by index. until wraps app.await
 * with waitForIdle so each poll lets the UI compose. The tests compare dashboard figures with
 * counts worked out from that same state, send a film request with an image returned through
 * Robolectric's activity-result shadow, log in a user with a plan, and check that the counts
 * follow new data. app.stop runs after each test.
 */
package app.panel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.detail.openFilm
import app.detail.waitFor
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.openFromMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The panel tab of a signed-in user, from MainActivity: the dashboard, the pages of its cards, a film request. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class PanelTest {
    // Ten of thirty subscription days left, set on the stand-in before the app starts.
    private val app = StandInApp().also {
        // User 1 gets a 30-day plan ending a minute short of ten days from now; the dashboard
        // below expects 10 days left and 10 / 30 = 33%.
        val demo = it.server.state.users.getValue(1)
        demo.vipDays = 30
        demo.vipUntil = System.currentTimeMillis() + 10 * 86_400_000L - 60_000
    }.signIn()
    /**
     * The same state object the app's requests change, so waits on it see the server-side effect
     * of each tap.
     */
    private val s = app.server.state

    /**
     * The rule launches MainActivity only after the fields above are built, so sign-in and plan
     * values are in place before the first screen.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Shuts the app's server down after every test so the next one starts from its own seeded
     * state.
     */
    @After
    fun tearDown() = app.stop()

    /** Waits, running the main looper (where the app's coroutines answer) and composing, until [done]. */
    private fun until(what: String, done: () -> Boolean) = app.await(what) { rule.waitForIdle(); done() }

    /**
     * Passes once any node, in the merged tree, carries exactly this text.
     */
    private fun waitFor(text: String) = until(text) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Goes through the activity's back dispatcher, the same path as a system back press.
     */
    private fun back() = rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Opens the panel tab, then the page of the card at [index] (requests, favourites, lists, comments). */
    private fun openCard(index: Int?) {
        // A null index means the tab itself is opened: the compose clock moves on three seconds,
        // then the tab label is awaited and tapped; other indices expect the dashboard to be
        // showing already.
        if (index == null) {
            rule.mainClock.advanceTimeBy(3_000)
            waitFor("پنل")
            rule.onNodeWithText("پنل").performClick()
        }
        // The dashboard counts as loaded only when all four links exist; indices 0 to 3 are
        // requests, favourites, lists and comments.
        until("dashboard") { rule.onAllNodesWithText("مشاهده همه").fetchSemanticsNodes().size == 4 }
        // Lower cards can sit below the screen, so each link is scrolled to before the tap.
        if (index != null) rule.onAllNodesWithText("مشاهده همه")[index].performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun dashboardShowsTheAccountAndItsCardsOpenTheirPages() {
        openCard(null)
        waitFor("Demo User")
        rule.onNodeWithText("INFP").assertExists()
        rule.onNodeWithText("10 روز باقی مانده").assertExists()
        // Ten of thirty days is 33.3%, shown as 33%.
        rule.onNodeWithText("33%").assertExists()
        // The joining and last-login dates, in the Persian calendar.
        val persianDate = SemanticsMatcher("a Persian date") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("14\\d\\d/\\d+/\\d+").matches(it.text) }
        }
        // Exactly two texts match the 14xx/m/d pattern, one per date; a third date-like text would
        // fail this.
        assertEquals(2, rule.onAllNodes(persianDate).fetchSemanticsNodes().size)
        // Each expected number is counted from user 1's data and must be a sibling of its card
        // label, so the same digits elsewhere on screen do not pass.
        mapOf("درخواست فیلم" to s.requests.values.count { it.userId == 1 }, "علاقه‌مندی‌ها" to s.watchlists[1]!!.size,
            "لیست‌های من" to s.playlists.values.count { it.ownerId == 1 }, "نظرات" to s.comments.values.count { it.userId == 1 })
            .forEach { (card, count) -> rule.onNode(hasText(count.toString()) and hasAnySibling(hasText(card))).assertExists() }

        // My comments, each under the title of its post.
        openCard(3)
        // Newest first; the first comment's text shows the page has loaded, then each one is
        // scrolled to, which fails if any comment is not on the page.
        val comments = s.comments.values.filter { it.userId == 1 }.sortedByDescending { it.date }
        waitFor(comments.first().content)
        comments.forEach { rule.onNode(hasScrollAction()).performScrollToNode(hasText(it.content)) }
        back()

        // Favourites: a title's corner icon removes it from the watchlist and the page.
        openCard(1)
        // Copies the watchlist ids before the removal so the removed one can be found by
        // difference.
        val before = s.watchlists[1]!!.toList()
        before.forEach { waitFor(s.titles.getValue(it).title) }
        // The icon is the first clickable node with an empty content description in the unmerged
        // tree.
        rule.onAllNodes(hasContentDescription("") and hasClickAction(), useUnmergedTree = true)[0].performClick()
        until("removed") { s.watchlists[1]!!.size == before.size - 1 }
        // single() fails unless exactly one id has left the watchlist.
        val removed = s.titles.getValue((before - s.watchlists[1]!!).single()).title
        // The removed title must disappear from the page too, not only from the stored watchlist.
        until("reloaded") { rule.onAllNodesWithText(removed).fetchSemanticsNodes().isEmpty() }
        back()

        // My lists.
        openCard(2)
        // The lists page shows user 1's first playlist title.
        waitFor(s.playlists.values.first { it.ownerId == 1 }.title)
    }

    @Test
    fun filmRequestIsSentWithItsYearTypeAndImageListedAndAnEmptyTitleRefused() {
        openCard(null)
        openCard(0)
        waitFor("ثبت درخواست")
        // The title is the page's only text field.
        rule.onNode(hasSetTextAction()).performTextInput("Dune Part Three")
        // The year control shows 2023; tapping it opens the years, from which 2020 is scrolled to
        // and chosen.
        rule.onNodeWithText("2023").performClick()
        rule.onNodeWithText("2020").performScrollTo().performClick()
        rule.onNodeWithText("سریال").performClick()
        // The image picker answers with a picked file.
        rule.onNodeWithContentDescription("contentDescription").performClick()
        // A three-byte file, whose size comes back as the request's fileSize of 3.
        val image = File(app.context.cacheDir, "poster.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        rule.activityRule.scenario.onActivity {
            // Reads the picker intent the tap started without consuming it, then answers it with
            // RESULT_OK and the file's URI, as a user's pick would.
            val picker = shadowOf(it).peekNextStartedActivityForResult().intent
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
            shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        rule.onNodeWithText("ثبت درخواست").performClick()
        until("request") { s.requests.values.any { it.title == "Dune Part Three" } }
        val sent = s.requests.values.single { it.title == "Dune Part Three" }
        // The series choice is sent as type "serie", the year as "2020" and the file as 3 bytes.
        assertEquals(listOf("serie", "2020", 3), listOf(sent.type, sent.release, sent.fileSize))
        until("sent") { ShadowToast.showedToast("درخواست شما ثبت شد") }

        // An empty title is refused; the next request goes without the image picked for the last one.
        val count = s.requests.size
        // With the title cleared, the send must be refused with a toast and the request count must
        // stay the same.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNodeWithText("ثبت درخواست").performClick()
        until("refusal") { ShadowToast.showedToast("عنوان لازم است") }
        assertEquals(count, s.requests.size)
        rule.onNode(hasSetTextAction()).performTextInput("Quiet Harbor")
        rule.onNodeWithText("ثبت درخواست").performClick()
        until("second request") { s.requests.values.any { it.title == "Quiet Harbor" } }
        // fileSize 0 shows the previous image is not reused for the next request.
        assertEquals(0, s.requests.values.single { it.title == "Quiet Harbor" }.fileSize)

        // My requests lists both, dated in the Persian calendar.
        rule.onNodeWithText("درخواست‌های من").performClick()
        waitFor("Dune Part Three")
        waitFor("Quiet Harbor")
        // Both requests show a date starting with the Persian year prefix 14, matched as a
        // substring.
        assertEquals(2, rule.onAllNodesWithText("تاریخ: 14", substring = true).fetchSemanticsNodes().size)
    }

    /** Waits until the dashboard's [card] shows [count], the number right above the card's label. */
    private fun count(card: String, count: Int) = until("$card $count") {
        // Returns false until the label exists; then, among text nodes right-aligned with it and
        // ending at or above its top, the lowest one is the card's number. Example: label top 500,
        // candidates ending at 480 and 300, so the one at 480 is read.
        val label = rule.onAllNodesWithText(card).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return@until false
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.right == label.right && it.boundsInRoot.bottom <= label.top }.maxByOrNull { it.boundsInRoot.bottom }
            ?.config?.get(SemanticsProperties.Text)?.joinToString() == count.toString()
    }

    @Test
    fun aUserWithAPlanLoggingInHasItInThePanelAndOnTheTitlePage() {
        // The seeded editor, 12 of 30 days left, logs in through the login card.
        s.users.getValue(2).apply { vipDays = 30; vipUntil = System.currentTimeMillis() + 12 * 86_400_000L - 60_000 }
        rule.openFromMenu("ورود / ثبت‌نام")
        // The login label appears more than once, so the first match is tapped.
        rule.onAllNodesWithText("ورود به حساب").onFirst().performClick()
        var question = ""
        // Keeps the question text for the next line and waits until exactly one captcha exists on
        // the server and its question is on screen.
        until("captcha") { question = s.captchas.values.singleOrNull()?.question.orEmpty(); question.isNotEmpty() && rule.onAllNodesWithText(question).fetchSemanticsNodes().isNotEmpty() }
        // The text fields in order take username, password and the captcha answer that
        // app.solveCaptcha works out.
        listOf("editor", "editor1234", app.solveCaptcha(question)).forEachIndexed { i, text -> rule.onAllNodes(hasSetTextAction())[i].performTextInput(text) }
        rule.onNode(hasText("ورود") and hasClickAction()).performScrollTo().performClick()
        openCard(null)
        waitFor("Site Editor")
        waitFor("12 روز باقی مانده")
        // Twelve of thirty days is 40%.
        rule.onNodeWithText("40%").assertExists()
        // The title page's download button opens the links to play (without a plan it only shows a toast).
        rule.onNode(hasText("خانه") and hasClickAction()).performClick()
        rule.openFilm("Iron Harbor")
        // With a plan, the download button opens the links; the awaited label keeps its trailing
        // space because the match is exact.
        rule.waitFor("دانلود").onFirst().performClick()
        rule.waitFor("1080p دوبله ")
    }

    @Test
    fun theDashboardCountsFollowANewFilmRequestAndANewFavouriteWhenShownAgain() {
        // Baselines taken before any change, so each later count is the baseline plus one.
        val requests = s.requests.values.count { it.userId == 1 }
        val favourites = s.watchlists.getValue(1).size
        openCard(null)
        openCard(0)
        waitFor("ثبت درخواست")
        rule.onNode(hasSetTextAction()).performTextInput("Quiet Harbor")
        rule.onNodeWithText("ثبت درخواست").performClick()
        until("request") { s.requests.values.any { it.title == "Quiet Harbor" } }
        back()
        // Back on the dashboard, the request card must show one more than before.
        count("درخواست فیلم", requests + 1)
        // A favourite added on a title's page, the panel tab shown again.
        rule.onNode(hasText("خانه") and hasClickAction()).performClick()
        rule.openFilm("Iron Harbor")
        // Adds the title to the watchlist from its page and waits until the server's list has
        // grown by one.
        rule.waitFor("افزودن به لیست تماشا").onFirst().performClick()
        until("saved") { s.watchlists.getValue(1).size == favourites + 1 }
        back()
        back()
        // Tapping the panel tab again shows the dashboard with the new favourite counted.
        rule.onNode(hasText("پنل") and hasClickAction()).performClick()
        count("علاقه‌مندی‌ها", favourites + 1)
    }
}
