package app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.datastore.dataStore
import app.login.appComponent
import app.login.logInDemo
import app.user.UserRepository
import com.lanterex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/**
 * The app from MainActivity against a stand-in server, signed out or (signedIn) as the seeded
 * "demo"; with waits that run the main looper (stores and the server's answers resume on it).
 */
abstract class StartedApp(signedIn: Boolean = false) {
    val server: StandInServer = StandInServer.start(0).also { ConfigLambda.baseUrl = it.baseUrl }

    init {
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
        if (signedIn) logInDemo(appComponent(server).userRepositoryProvider.get() as UserRepository)
    }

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
        if (menuItem != null) {
            rule.onNodeWithContentDescription("منو").performClick()
            tap(menuItem)
        }
    }
}
