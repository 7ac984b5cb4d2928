package app.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The search tab: the typed text finds its titles on the stand-in, and only those. */
@RunWith(AndroidJUnit4::class)
class SearchTest {
    private val app = StandInApp()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    @Test
    fun typedQueryFindsTitles() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForText("جستجو")
        rule.onNodeWithText("جستجو").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("starfall ")
        rule.waitForText("Starfall Protocol")
        assertEquals(0, rule.onAllNodesWithText("Iron Harbor").fetchSemanticsNodes().size)
    }
}
