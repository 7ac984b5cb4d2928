package app.artist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import lists.scrollTo
import lists.openFromMenu
import lists.waitForText
import org.junit.Assert.assertEquals
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith

/** The artists' search and a person's page with their titles, opened from the menu and from a title's cast. */
@RunWith(AndroidJUnit4::class)
class PeopleTest : StartedApp() {
    /** The person page of [id]: their details and every title they are in. */
    private fun assertPersonPage(id: Int) {
        val person = app.server.state.people.getValue(id)
        rule.waitForText(person.birthplace)
        rule.onNodeWithText(person.profession).assertExists()
        app.server.state.titles.values.filter { id in it.actors || id in it.directors }.forEach { rule.waitForText(it.title) }
    }

    @Test
    fun searchingANameListsOnlyMatchingPeopleAndOpensThePerson() {
        rule.openFromMenu("هنرمندان")
        rule.onNode(hasSetTextAction()).performTextInput("mar")
        rule.waitForText("Marcus Bell")
        assertEquals(0, rule.onAllNodesWithText("Claire Dawson").fetchSemanticsNodes().size)
        rule.onNodeWithText("Marcus Bell").performClick()
        assertPersonPage(903)
    }

    @Test
    fun aCastMemberOfATitleOpensTheirPage() {
        rule.mainClock.advanceTimeBy(3_000)
        val title = app.server.state.titles.values.first { !it.series && it.actors.isNotEmpty() }
        val (first, actor) = listOf((title.directors + title.actors).first(), title.actors.last()).map { app.server.state.people.getValue(it) }
        rule.waitForText(title.title)
        // The title's card comes with its home row, which may load after the title first shows.
        rule.waitUntil(10_000) { runCatching { rule.scrollTo(hasText(title.title) and hasClickAction()) }.isSuccess }
        rule.onAllNodes(hasText(title.title) and hasClickAction()).onFirst().performClick()
        rule.waitForText("تریلر")
        // The cast row: scrolled down to, then along to the title's last actor.
        rule.scrollTo(hasText(first.name))
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyDescendant(hasText(first.name))).performScrollToNode(hasText(actor.name))
        rule.onNodeWithText(actor.name).performClick()
        assertPersonPage(actor.id)
    }
}
