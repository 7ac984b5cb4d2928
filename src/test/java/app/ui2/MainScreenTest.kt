package app.ui2

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.datastore.dataStore
import app.user.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import lists.openFromMenu

/** The main screen's way in to logging out, to the top 250 lists and to a genre's films. */
@RunWith(AndroidJUnit4::class)
class MainScreenTest : StartedApp(signedIn = true) {
    /**
     * Returns one snapshot of the preferences; runBlocking waits for the DataStore's first
     * emission, so each call sees what is stored at that moment.
     */
    private fun prefs() = runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.data.first() }

    @Test
    fun logOutForgetsOnlyTheUserAndThePanelAsksForALogin() {
        rule.openFromMenu("خروج از حساب")
        // Logging out has not finished when the click returns, so StandInApp.await idles the main
        // looper until the user id key is gone, failing after 15 s.
        app.await("signed out") { prefs()[UserRepository.userIdKey] == null }
        // Every key in UserRepository.userKeys must be gone, not only the id.
        assertTrue(UserRepository.userKeys.none { it in prefs() })
        // The subscription settings fetched at start stay.
        assertEquals("true", prefs()[UserRepository.subscriptionEnabledKey])
        rule.onNode(hasText("پنل") and hasClickAction()).performClick()
        // A signed-out tap on the panel shows a toast instead of opening the panel; ShadowToast
        // records the toasts shown, so the wait polls it for up to 10 s.
        rule.waitUntil(10_000) { ShadowToast.showedToast("باید وارد اکانت شوید") }
    }

    /**
     * fetchSemanticsNode fails unless exactly one node has this exact text, so each title checked
     * must appear only once on screen.
     */
    private fun top(title: String) = rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top
    private fun left(title: String) = rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.left

    @Test
    fun categoriesOpenTheTop250FilmsAndSeriesInImdbOrder() {
        rule.mainClock.advanceTimeBy(3_000)
        for ((label, series) in listOf("۲۵۰ فیلم برتر" to false, "۲۵۰ سریال برتر" to true)) {
            rule.onNode(hasText("دسته‌ها") and hasClickAction()).performClick()
            rule.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()
            val best = server.state.titles.values.filter { it.series == series }.sortedByDescending { it.imdb }.take(4).map { it.title }
            rule.waitUntil(10_000) { rule.onAllNodesWithText(best.last()).fetchSemanticsNodes().isNotEmpty() }
            // Shown row by row, right to left.
            val shown = best.sortedWith(compareBy({ top(it) }, { -left(it) }))
            // Sorting by top and then by negated left reads a right-to-left grid: two cells on one
            // row at left 0 and left 200 sort with the 200 one first, so a grid in imdb order
            // gives back best unchanged.
            assertEquals(best, shown)
            // Going back returns to the main screen, so the next pass can open the categories tab
            // again.
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
    }

    @Test
    fun theSciFiCategoryListsTheSciFiFilms() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNode(hasText("دسته‌ها") and hasClickAction()).performClick()
        rule.onNode(hasText("علمی تخیلی") and hasClickAction()).performScrollTo().performClick()
        val films = server.state.titles.values.filter { t -> !t.series && t.genres.any { it.slug == "sci-fi" } }.map { it.title }
        // Passes once each expected film has a node; extra titles on screen are not checked.
        rule.waitUntil(10_000) { films.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
    }
}
