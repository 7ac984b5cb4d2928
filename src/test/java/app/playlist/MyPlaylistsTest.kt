package app.playlist

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.datastore.dataStore
import app.login.appComponent
import app.login.logInDemo
import app.user.UserRepository
import com.lanterex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer
import kotlin.math.abs

/** My playlists (panel → "لیست‌های من"): create a list, open one with its titles, add and remove titles, delete a list. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's screen: the editor's form does not scroll
class MyPlaylistsTest {
    private val server = StandInServer.start(0)

    init {
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
        logInDemo(appComponent(server).userRepositoryProvider.get() as UserRepository)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = server.stop()

    // Stores and the server's answers resume on the main looper, which the test runs by hand.
    private fun waitUntil(what: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); what() }

    private fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the action [action] of the list card titled [list]: the one drawn nearest to that title. */
    private fun tapOnCard(list: String, action: String) {
        val top = rule.onAllNodesWithText(list).onFirst().fetchSemanticsNode().boundsInRoot.top
        val actions = rule.onAllNodesWithText(action).fetchSemanticsNodes()
        rule.onAllNodesWithText(action)[actions.indices.minBy { abs(actions[it].boundsInRoot.top - top) }].performClick()
    }

    @Test
    fun createOpenWithTitlesAddRemoveAndDelete() {
        rule.mainClock.advanceTimeBy(3_000)
        waitFor("پنل")
        rule.onNodeWithText("پنل").performClick()
        waitFor("درخواست فیلم")
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("لیست‌های من"))
        rule.onAllNodesWithText("لیست‌های من").onFirst().performClick()
        waitFor("Watch later")

        rule.onNodeWithText("لیست جدید").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Sci-fi nights")
        rule.onNodeWithText("ساخت").performClick()
        waitFor("Watch later")
        rule.onAllNodesWithText("Sci-fi nights").onFirst().assertExists()
        val created = server.state.playlists.values.single { it.title == "Sci-fi nights" }.id

        val titles = server.state.titles
        tapOnCard("Watch later", "ویرایش فیلم‌ها")
        waitFor(titles[101]!!.title)
        rule.onNodeWithText(titles[108]!!.title).assertExists()
        rule.onNodeWithText(titles[101]!!.title).performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Courtroom")
        waitFor(titles[139]!!.title)
        rule.onNodeWithText(titles[139]!!.title).performClick()
        rule.onNodeWithText("ذخیره لیست").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "لیست ذخیره شد" }
        assertEquals(listOf(108, 139), server.state.playlists[1003]!!.items.toList())

        waitFor("Sci-fi nights")
        tapOnCard("Sci-fi nights", "حذف")
        waitUntil { ShadowToast.getTextOfLatestToast() == "با موفقیت حذف شد!" }
        waitUntil { rule.onAllNodesWithText("Sci-fi nights").fetchSemanticsNodes().isEmpty() }
        assertFalse(server.state.playlists.containsKey(created))
        rule.onAllNodesWithText("Watch later").onFirst().assertExists()
    }
}
