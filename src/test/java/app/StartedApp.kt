package app

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.openFromMenu
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/**
 * The app from MainActivity against [StandInApp]'s stand-in server, signed out or (signedIn) as the seeded
 * "demo"; with waits that run the main looper (stores and the server's answers resume on it).
 */
abstract class StartedApp(signedIn: Boolean = false) {
    val app = StandInApp().also { if (signedIn) it.signIn() }
    val server: StandInServer = app.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopServer() = server.stop()

    fun waitUntil(what: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); what() }

    fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [text] and taps it (scrolled to where its parent scrolls). */
    fun tap(text: String, scroll: Boolean = true) {
        waitFor(text)
        rule.onAllNodesWithText(text).onFirst().let { if (scroll) it.performScrollTo() else it }.performClick()
    }

    /** Past the splash, onto the main screen; [menuItem] then opens from the menu. */
    fun start(menuItem: String? = null) {
        rule.mainClock.advanceTimeBy(3_000)
        waitFor("خانه")
        if (menuItem != null) rule.openFromMenu(menuItem)
    }
}
