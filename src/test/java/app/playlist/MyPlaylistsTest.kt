/*
 * Opens the panel's "my lists" page as signed-in user 1 and checks creating, editing and deleting
 * playlists against the server's state. Each test must call openMyLists first; it starts the app,
 * waits for the four "view all" links, taps the third and waits for the seeded "Watch later" list.
 * tapOnCard picks, among all nodes carrying an action label, the one whose top lies nearest the
 * list title's top, because every card repeats the same labels.
 */
package app.playlist

import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

/** My playlists (panel → "لیست‌های من"): create a list, open the user's list with its titles, add and remove titles, delete it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's screen: the editor's form does not scroll
class MyPlaylistsTest : StartedApp(signedIn = true) {

    /** Taps the action [action] of the list card titled [list]: the one drawn nearest to that title. */
    private fun tapOnCard(list: String, action: String) {
        // Example: title top at 200 and two delete labels at 210 and 600, so the one at 210 is
        // tapped.
        val top = rule.onAllNodesWithText(list).onFirst().fetchSemanticsNode().boundsInRoot.top
        val actions = rule.onAllNodesWithText(action).fetchSemanticsNodes()
        rule.onAllNodesWithText(action)[actions.indices.minBy { abs(actions[it].boundsInRoot.top - top) }].performClick()
    }

    private fun openMyLists() {
        start()
        tap("پنل", scroll = false)
        waitUntil { rule.onAllNodesWithText("مشاهده همه").fetchSemanticsNodes().size == 4 }
        // The cards: requests, favourites, my lists, comments.
        rule.onAllNodesWithText("مشاهده همه")[2].performScrollTo().performClick()
        waitFor("Watch later")
    }

    @Test
    fun createAListOfTheSignedInUser() {
        openMyLists()
        tap("لیست جدید", scroll = false)
        // The new-list form needs at least two fields; the first takes the title, the second the
        // description.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Sci-fi nights")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("two to start")
        rule.onNodeWithText("ساخت").performClick()
        // Listed once the form has closed.
        waitUntil { rule.onAllNodes(hasText("Sci-fi nights") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Owner 1 is the signed-in user, so the list was created for that account.
        assertEquals(1, server.state.playlists.values.single { it.title == "Sci-fi nights" }.ownerId)
    }

    @Test
    fun openWithTitlesAddRemoveAndDelete() {
        openMyLists()

        val titles = server.state.titles
        // Playlist 1003 starts with titles 101 and 108, the first two checked here.
        tapOnCard("Watch later", "ویرایش فیلم‌ها")
        waitFor(titles[101]!!.title)
        rule.onNodeWithText(titles[108]!!.title).assertExists()
        // Tapping an included title removes it; the first field then filters titles so 139 can be
        // found and added.
        rule.onNodeWithText(titles[101]!!.title).performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Courtroom")
        waitFor(titles[139]!!.title)
        rule.onNodeWithText(titles[139]!!.title).performClick()
        rule.onNodeWithText("ذخیره لیست").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "لیست ذخیره شد" }
        // Expected order: 101 gone, 108 kept, 139 appended after it.
        assertEquals(listOf(108, 139), server.state.playlists[1003]!!.items.toList())

        // Waits for the delete label to be back after the save before tapping it.
        waitFor("حذف")
        tapOnCard("Watch later", "حذف")
        waitUntil { ShadowToast.getTextOfLatestToast() == "با موفقیت حذف شد!" }
        waitUntil { rule.onAllNodesWithText("Watch later").fetchSemanticsNodes().isEmpty() }
        // The list must also be gone from the server, not only from the screen.
        assertFalse(server.state.playlists.containsKey(1003))
    }
}
