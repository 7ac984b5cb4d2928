package app.movielist

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import lists.scrollToText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.Title
import kotlin.math.abs

/** Lists from MainActivity: a home section's list by type, paged on as it scrolls; advanced search by genre and IMDb. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's screen: the filter sheet does not scroll
class MovieListsTest : StartedApp() {
    private val titles = server.state.titles

    init {
        // 40 more Korean titles, older than the seed's, so the Korean list (40 a page) runs onto a second page.
        val k = titles.values.last { t -> t.countries.any { it.slug == "korea" } }
        for (n in 1..40) titles[1000 + n] = Title(1000 + n, "Korean Extra $n", "korean-extra-$n", false, k.year, k.imdb,
            emptyList(), k.countries, k.age, false, k.mbti, k.actors, k.directors, k.runtime, k.plot, false, 0, 0, false, null, k.date - n)
    }

    /** The titles of the screen's grid, in order, read as it scrolls through its first [count] items. */
    private fun shown(count: Int): List<String> {
        val grid = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        val seen = LinkedHashSet<String>()
        for (i in 0 until count step 3) {
            waitUntil { runCatching { grid.performScrollToIndex(i) }.isSuccess && grid.onChildren().fetchSemanticsNodes().isNotEmpty() }
            grid.onChildren().fetchSemanticsNodes().forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { seen += it.joinToString() } }
        }
        return seen.toList()
    }

    @Test
    fun aSectionsMoreLinkListsItsTypePageAfterPage() {
        start()
        rule.scrollToText("کره ای")
        // The Korean section's "more" link: the one level with its title.
        val top = rule.onNodeWithText("کره ای").fetchSemanticsNode().boundsInRoot.top
        val links = rule.onAllNodesWithText("بیشتر").fetchSemanticsNodes()
        rule.onAllNodesWithText("بیشتر")[links.indices.minBy { abs(links[it].boundsInRoot.top - top) }].performSemanticsAction(SemanticsActions.OnClick)
        waitFor("کره‌ای")
        rule.waitForIdle()
        val korean = titles.values.filter { t -> t.countries.any { it.slug == "korea" } }.map { it.title }
        assertEquals(korean, shown(korean.size))
    }

    @Test
    fun advancedSearchShowsTheTitlesOfTheChosenGenreAndMinimumImdb() {
        start("جستجوی پیشرفته")
        rule.waitForIdle()
        tap("جستجوی پیشرفته", scroll = false)
        rule.onAllNodesWithContentDescription("باز کن")[1].performClick() // the sections: type, genre, country, age
        tap("اکشن", scroll = false)
        rule.onAllNodes(hasSetTextAction())[3].performTextInput("8") // each range's "to" field comes first
        rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        val expected = titles.values.filter { t -> t.genres.any { it.slug == "action" } && t.imdb >= 8 }.map { it.title }
        assertEquals(expected, shown(expected.size))
    }
}
