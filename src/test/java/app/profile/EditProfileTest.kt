/*
 * Edits user 1's profile from the menu and checks the outcome in the server's state and on the
 * panel. field indexes editable text fields in on-screen order, and indices 6 to 8 are used only
 * after the change-password toggle. The test first makes a save fail with a mismatched
 * new-password pair, then clears the pair and saves. After that it picks an avatar through
 * Robolectric's activity-result shadow and saves again.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import lists.StandInApp
import lists.openFromMenu
import java.io.File

/** Editing the profile from the menu: saved on the stand-in and shown on the panel; a password pair must match. */
@RunWith(AndroidJUnit4::class)
class EditProfileTest {
    /**
     * Signed in before the rule launches MainActivity.
     */
    private val app = StandInApp().signIn()
    private val server = app.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    // The editable fields, in order: name, last name, display name, city, phone, bio (then the passwords).
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction() and SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, true))[index]

    /**
     * Needs both the text and a click action, and scrolls first since the buttons can sit below
     * the fields.
     */
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun editedProfileIsSavedOnTheStandInAndShownOnThePanel() {
        rule.openFromMenu("ویرایش پروفایل")
        // Waits for the loaded profile, display name "Demo User", before replacing any field.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Demo User").fetchSemanticsNodes().isNotEmpty() }
        field(0).performTextReplacement("Sara")
        field(2).performTextReplacement("Sara K")
        field(4).performTextReplacement("09120000000")
        // New passwords that differ are refused before anything is sent.
        tap("تغییر رمز عبور")
        // Current password, then two new ones that differ.
        field(6).performTextReplacement("demo1234")
        field(7).performTextReplacement("new-pass-1")
        field(8).performTextReplacement("new-pass-2")
        tap("ذخیره")
        app.await("refusal") { ShadowToast.showedToast("ذخیره پروفایل انجام نشد") }
        // The unchanged display name shows nothing was sent.
        assertEquals("Demo User", server.state.users[1]!!.displayName)
        // With both new-password fields empty, the same form saves.
        field(7).performTextReplacement("")
        field(8).performTextReplacement("")
        tap("ذخیره")
        app.await("saved") { ShadowToast.showedToast("پروفایل ذخیره شد") }
        val user = server.state.users[1]!!
        assertEquals(listOf("Sara", "Sara K", "09120000000"), listOf(user.firstName, user.displayName, user.phone))
        // The avatar: the picture opens the image picker, whose file goes with the next save.
        rule.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst().performScrollTo().performClick()
        // Pulls started activities until the ACTION_GET_CONTENT one; first() throws if the
        // sequence ends without it.
        val picker = generateSequence { shadowOf(rule.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        val image = File(rule.activity.cacheDir, "face.png").apply { writeBytes(byteArrayOf(7, 7, 7)) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        tap("ذخیره")
        // The server sets the avatar to a path under /uploads/ once the file arrives with the
        // save.
        app.await("avatar") { user.avatar?.startsWith("/uploads/") == true }
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNode(hasText("پنل") and hasClickAction()).performClick()
        // Passes only when the edit screen is gone and the panel shows the new display name.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("ویرایش پروفایل").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodesWithText("Sara K").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
