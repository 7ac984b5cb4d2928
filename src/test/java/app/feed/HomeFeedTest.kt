/*
 * Checks the home tab of a signed-out app against app.server's data. It covers the banner slider
 * and each section's content, the screens that a banner, a playlist and a blog post open, and a
 * playlist like that is refused before app.signIn() and counted after it. All the waits go through
 * one loop that idles Robolectric's main looper on each poll. Every test starts with home(), which
 * moves the paused Compose clock past the splash.
 */
package app.feed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.scrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.Title

/** The home tab from MainActivity against the stand-in: its sections, the pages it opens, a playlist like. */
@RunWith(AndroidJUnit4::class)
class HomeFeedTest {
    private val app = StandInApp()
    private val server = app.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    /**
     * The unmerged tree lets text inside a merged clickable match on its own node.
     */
    private fun all(text: String, substring: Boolean = false): SemanticsNodeInteractionCollection =
        rule.onAllNodes(hasText(text, substring), useUnmergedTree = true)

    /** Waits for [done], running the main looper, where the view models' coroutines resume. */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * Like waitUntil, this throws once 10 seconds pass without a match.
     */
    private fun waitFor(text: String, substring: Boolean = false) = waitUntil { all(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the app on its home tab, past the splash, once the feed has loaded. */
    private fun home() {
        // The Compose clock is paused under the rule, so the splash's time has to be advanced by
        // hand.
        rule.mainClock.advanceTimeBy(3_000)
        waitFor("آخرین فیلم ها")
    }

    /** Clicks the first clickable node showing [matcher], by its click action. */
    private fun click(matcher: SemanticsMatcher) =
        rule.onAllNodes(matcher and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    /** Scrolls the home column to [text]. */
    private fun scrollTo(text: String) {
        rule.scrollTo(hasText(text))
        // After scrolling, this also waits until the text's node exists.
        waitFor(text)
    }

    @Test
    fun showsTheBannersAndEverySectionWithItsMoreLink() {
        home()
        // The server must hold at least two slider titles for the second wait.
        val banners = server.state.titles.values.filter { it.slider }
        waitFor(banners[0].title)
        // Advancing the clock 4.5 seconds must move the slider from the first banner to the
        // second.
        rule.mainClock.advanceTimeBy(4_500)
        waitFor(banners[1].title)
        // Each section, scrolled to the top of the column by its item's index there, shows its title
        // and the first title of its list in view.
        val titles = server.state.titles.values
        // first throws if no title fits, so the server data must include a title of each listed
        // kind.
        fun first(kind: (Title) -> Boolean) = titles.first(kind).title
        fun genre(slug: String) = first { t -> t.genres.any { it.slug == slug } }
        fun country(slug: String) = first { t -> t.countries.any { it.slug == slug } }
        // Each key is the item's index in the home column. For example, index 6 expects the airing
        // series with the smallest non-null day first in the weekly schedule.
        val sections = listOf(
            1 to listOf("آخرین فیلم ها", first { !it.series }), 3 to listOf("آخرین سریال ها", first { it.series }),
            5 to listOf("انیمیشن", genre("animation")),
            6 to listOf("برنامه پخش هفتگی", titles.filter { it.series && it.airing && it.day != null }.sortedBy { it.day }[0].title),
            8 to listOf("مستند", genre("documentary")), 9 to listOf("کره ای", country("korea")),
            10 to listOf("ترکی", country("turkey")), 11 to listOf("عاشقانه", genre("romance")),
            13 to listOf("لیست های کاربران", server.state.playlists.values.filter { it.visibility != "private" }.maxBy { it.created }.title),
            14 to listOf("برترین های کرگدن", titles.maxBy { it.imdb }.title),
            16 to listOf("آخرین مطالب وبلاگ", server.state.blogs.values.first().title),
        )
        // Only one node may define a vertical scroll range, otherwise onNode fails. That node is
        // taken to be the home column.
        val column = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // The column's bounds at the top of the page are the window that each scrolled item is
        // checked against.
        val view = column.fetchSemanticsNode().boundsInRoot
        for ((index, texts) in sections) {
            column.performScrollToIndex(index)
            // A text only counts when one of its nodes starts inside the column's visible bounds,
            // not merely when it is composed off screen.
            texts.forEach { text -> waitUntil { all(text).fetchSemanticsNodes().any { it.boundsInRoot.top in view.top..view.bottom } } }
        }
        scrollTo("آخرین فیلم ها")
        // The first "بیشتر" after scrolling to the latest films is expected to open the films
        // list.
        click(hasText("بیشتر"))
        waitFor("فیلم‌ها")
    }

    @Test
    fun opensABannerAPlaylistAndABlogPost() {
        home()
        val banner = server.state.titles.values.first { it.slider }
        // The banner is found by content description, so the test waits until a clickable carries
        // the banner's title there.
        waitUntil { rule.onAllNodes(hasContentDescription(banner.title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        click(hasContentDescription(banner.title))
        waitFor("تریلر")
        // pressBack returns to the home tab before the next item is scrolled to.
        pressBack()
        // The newest non-private playlist is the one the user lists section shows first.
        val playlist = server.state.playlists.values.filter { it.visibility != "private" }.maxBy { it.created }
        scrollTo(playlist.title)
        click(hasText(playlist.title))
        // The substring match keeps the leading space, so the count text is matched as part of a
        // longer label.
        waitFor(" فیلم", substring = true)
        pressBack()
        val post = server.state.blogs.values.first().title
        scrollTo(post)
        click(hasText(post))
        // The blog post page is recognised by its Telegram share button.
        waitFor("Telegram")
    }

    @Test
    fun aPlaylistLikeAsksASignedOutUserToLogInAndCountsASignedInOne() {
        val playlist = server.state.playlists.values.filter { it.visibility != "private" }.maxBy { it.created }
        // The like count is read before any tap so that it can be compared after the refusal and
        // after the counted like.
        val likes = playlist.likes
        home()
        scrollTo("♡ $likes")
        click(hasText("♡ $likes"))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("ابتدا وارد شوید!", ShadowToast.getTextOfLatestToast())
        // A refused like changes neither the server's count nor the label, and no filled heart
        // appears anywhere.
        assertEquals(likes, playlist.likes)
        assertEquals(0, all("♥", substring = true).fetchSemanticsNodes().size)
        // Signing in while the activity is running makes the same unchanged label count the next
        // tap.
        app.signIn()
        click(hasText("♡ $likes"))
        waitFor("♥ ${likes + 1}")
        // The playlist object is the server's own, so its likes must rise by one.
        assertEquals(likes + 1, playlist.likes)
    }
}
