/*
 * Opens the change-type screen from the signed-in app's menu and picks ESTP. It saves the choice
 * and waits until user 1 on the server holds it, then goes back and opens the panel tab. The
 * closing wait needs the change-type title gone and ESTP shown together, so only the panel can
 * pass it.
 */
package app.mbti

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import lists.openFromMenu

/** Changing one's type from the menu: stored on the stand-in and shown on the panel. */
@RunWith(AndroidJUnit4::class)
class ChangeTypeTest : StartedApp(signedIn = true) {
    @Test
    fun changedTypeIsStoredAndShownOnThePanel() {
        rule.openFromMenu("تغییر تیپ شخصیتی")
        // The type list loads asynchronously, so the wait for ESTP to exist, up to ten seconds,
        // must come before scrolling to it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("ESTP").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("ESTP").performScrollTo().performClick()
        rule.onNode(hasText("ذخیره تایپ شخصیتی") and hasClickAction()).performScrollTo().performClick()
        app.await("stored") { server.state.users[1]!!.mbti == "ESTP" }
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNode(hasText("پنل") and hasClickAction()).performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("تغییر تیپ شخصیتی").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodesWithText("ESTP").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
