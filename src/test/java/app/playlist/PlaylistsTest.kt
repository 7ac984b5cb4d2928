/*
 * Opens the public-lists page from the menu and checks that three seeded playlists are drawn top
 * to bottom in the given order, by comparing the list with itself sorted by each title's on-screen
 * top. It then taps the heart beside "Best Korean picks" (playlist 1001) twice, and each time
 * waits for both the stored likes and the shown number to move, 12 to 13 and back to 12.
 */
package app.playlist

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The public playlists by likes (menu "محبوب‌ترین لیست‌ها"), a like and an unlike (a playlist's page: HomeFeedTest). */
@RunWith(AndroidJUnit4::class)
class PlaylistsTest : StartedApp(signedIn = true) {

    @Test
    fun everyonesListsByLikesAndAHeartThatLikesThenUnlikes() {
        start("محبوب‌ترین لیست‌ها")
        val lists = listOf("Best Korean picks", "Weekend animations", "Documentaries to learn from")
        lists.forEach { waitFor(it) }
        assertEquals(lists, lists.sortedBy { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top })

        val korean = server.state.playlists[1001]!!
        // The heart is matched in the unmerged tree, as a clickable sibling of the title's text.
        val heart = rule.onNode(hasClickAction() and hasAnySibling(hasText("Best Korean picks")), useUnmergedTree = true)
        heart.performClick()
        waitUntil { korean.likes == 13 && rule.onAllNodes(hasText("13")).fetchSemanticsNodes().isNotEmpty() }
        heart.performClick()
        waitUntil { korean.likes == 12 && rule.onAllNodes(hasText("12")).fetchSemanticsNodes().isNotEmpty() }
    }
}
