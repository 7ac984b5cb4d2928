package app.detail

import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** A stand-in app (StandInApp starts signed out) with the demo user signed in, before MainActivity starts. */
fun signedIn(signIn: Boolean = true, subscribed: Boolean = false) = StandInApp().also {
    // Play and download are behind the subscription: only a test marks the user's plan as paid.
    if (subscribed) it.server.state.users[1]!!.apply { vipDays = 30; vipUntil = System.currentTimeMillis() + 30 * 86_400_000L }
    if (signIn) it.signIn()
}

/** Opens a title's page from the home feed's latest films (or series), through their full list. */
fun MainRule.openFilm(title: String, series: Boolean = false) {
    mainClock.advanceTimeBy(3_000)
    val first = if (series) "Space Cadets" else "Code of Silence"
    waitFor("بیشتر", 2)[if (series) 1 else 0].performClick()
    waitFor(first)
    onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(first))).onFirst().performScrollToNode(hasText(title))
    onAllNodesWithText(title).onFirst().performClick()
    waitFor("تریلر")
}

/** Idles the app (composition and main looper) until [done] holds. */
fun MainRule.await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        waitForIdle()
        Thread.sleep(50)
    }
}

fun MainRule.waitFor(text: String, count: Int = 1): SemanticsNodeInteractionCollection {
    waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().size >= count }
    return onAllNodesWithText(text)
}

/** The title page from MainActivity, signed in, against the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class DetailPageTest {
    private val app = signedIn()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    @Test
    fun aSavedTitleOpensSavedLeavesTheWatchlistAndTakesAVote() {
        rule.openFilm("Busan Heist")
        rule.waitFor("حذف از لیست تماشا").onFirst().performClick()
        rule.waitFor("افزودن به لیست تماشا")
        assertEquals(setOf(125), app.server.state.watchlists.getValue(1).toSet())

        val (likes, dislikes) = app.server.state.postLikes(114)
        rule.waitFor("پسندیدم $likes").onFirst().performClick()
        rule.waitFor("${(likes + 1) * 100 / (likes + dislikes + 1)}% (${likes + dislikes + 1}رای )")
        assertEquals("like", app.server.state.reactions(114)[1])
    }

    @Test
    fun aGenreBadgeOpensThatGenresListOfTheTitlesKind() {
        rule.openFilm("Iron Harbor")
        rule.waitFor("اکشن").onFirst().performClick()
        // An action film, in the films' action list, and no action series.
        rule.waitFor("Starfall Protocol")
        rule.onAllNodesWithText("Kingdom of Ash").assertCountEquals(0)
    }

    @Test
    fun theTitlesMbtiTypesShowAndATapOpensThatTypesTitles() {
        rule.openFilm("Iron Harbor")
        rule.waitFor("ISTP")
        rule.waitFor("ESTP").onFirst().performClick()
        rule.waitFor("فیلم‌های ESTP")
        rule.waitFor("Wild Rivers")
    }

    @Test
    fun aSignedInUserReadsPostsRepliesToAndLikesComments() {
        rule.openFilm("Iron Harbor")
        rule.waitFor("Great action scenes, the harbor chase is the best part.")
        rule.waitFor("نمایش نظر مخفی (اسپویل)")

        // An empty comment is refused by the server, and its answer is shown.
        rule.onAllNodesWithText("ارسال").onFirst().performClick()
        rule.await { ShadowToast.getTextOfLatestToast() == "متن دیدگاه خالی است" }

        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("What an ending")
        rule.onAllNodesWithText("ارسال").onFirst().performClick()
        rule.await { app.server.state.comments.values.any { it.content == "What an ending" } }
        rule.waitFor("What an ending")
        val posted = app.server.state.comments.values.single { it.content == "What an ending" }
        assertEquals(101, posted.postId)

        // Replying to it: the reply is stored under it and shown as a reply to its author.
        rule.onAllNodesWithText("پاسخ").onFirst().performClick()
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Thanks")
        rule.onAllNodesWithText("ارسال نظر").onFirst().performClick()
        rule.await { app.server.state.comments.values.any { it.content == "Thanks" } }
        val reply = app.server.state.comments.values.single { it.content == "Thanks" }
        assertEquals(posted.id to 101, reply.parent to reply.postId)
        rule.waitFor("در پاسخ بهDemo User", 2)

        // The comment's like is the first icon button below its text.
        val text = rule.onNodeWithText("Great action scenes, the harbor chase is the best part.").fetchSemanticsNode().boundsInRoot
        val icons = rule.onAllNodes(hasClickAction() and hasContentDescription(""))
        icons[icons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top > text.bottom }].performClick()
        rule.await { ShadowToast.getTextOfLatestToast() == "رأی شما ثبت شد" }
        assertEquals("like", app.server.state.comments.getValue(2001).reactions[1])
    }
}
