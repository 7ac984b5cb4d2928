package app.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import lists.waitForText
import org.junit.Assert.assertEquals
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import stubs.Title

/** The search tab: the typed text finds its titles on the stand-in, and only those; the search key opens its search page. */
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

    @Test
    fun aQueryOfDigitsOpensItsSearchPageNotTheTitleWithThatId() {
        val starfall = server.state.titles.getValue(108)
        server.state.titles[3001] = with(starfall) {
            Title(3001, "Room 108", "room-108", false, year, imdb, emptyList(), countries, age, dubbed, mbti, actors, directors,
                runtime, "A night porter hears a voice behind a locked door.", false, 0, 0, false, null, date)
        }
        start()
        rule.onNodeWithText("جستجو").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("108")
        rule.onNode(hasSetTextAction()).performImeAction()
        // The search page takes the main screen's place, field and all, and lists the title found.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Room 108").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, rule.onAllNodesWithText(starfall.title).fetchSemanticsNodes().size)
    }
}
