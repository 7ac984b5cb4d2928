package app.mbti.paging

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.ConfigLambda
import app.datastore.dataStore
import com.lanterex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInServer

/** An MBTI type's titles (PagingMbtiRoute): the menu's test's result card opens them, films first, then series by the switch. */
@RunWith(AndroidJUnit4::class)
class MbtiTypeListTest {
    private val server = StandInServer.start(0).also { ConfigLambda.baseUrl = it.baseUrl }

    init {
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    @Test
    fun theTypesFilmsThenItsSeries() {
        rule.mainClock.advanceTimeBy(3_000)
        waitFor("خانه")
        rule.onNodeWithContentDescription("منو").performClick()
        tap("تست MBTI")
        listOf("talk with many people", "going out with friends", "facts and experience", "concrete details",
            "logic", "objective", "fixed in advance", "finish early", "دریافت نتیجه", "ESTJ").forEach { tap(it) }
        waitFor("فیلم‌های ESTJ")
        fun titles(series: Boolean) = server.state.titles.values.filter { "ESTJ" in it.mbti && it.series == series }.map { it.title }
        titles(false).forEach { waitFor(it) }
        titles(true).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
        rule.onNodeWithText("سریال‌ها").performClick()
        titles(true).forEach { waitFor(it) }
        titles(false).forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }
}
