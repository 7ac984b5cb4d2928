package app.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import lists.waitForText
import org.junit.Assert.assertEquals
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith

/** The search tab: the typed text finds its titles on the stand-in, and only those. */
@RunWith(AndroidJUnit4::class)
class SearchTest : StartedApp() {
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
