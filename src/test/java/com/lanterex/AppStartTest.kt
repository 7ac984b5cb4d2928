package com.lanterex

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.scrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val app = StandInApp()
    private val server = app.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    @Test
    fun coldStartReachesMainAfterSplash() {
        // Until the rule-controlled main clock moves, the main screen is absent; advancing it 3 s
        // is what ends the splash.
        rule.onNodeWithText("خانه").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForIdle()
        rule.onNodeWithText("خانه").assertExists()
        rule.onNodeWithText("پنل").assertExists()
    }

    @Test
    fun homeItemOpensItsDetailPageWhereDownloadAsksASignedOutUserToLogIn() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("آخرین فیلم ها").fetchSemanticsNodes().isNotEmpty() }
        val title = server.state.titles.values.first { !it.series }.title
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        // scrollTo throws while the node cannot yet be reached in the outer list, so runCatching
        // turns each throw into a retry until it succeeds.
        rule.waitUntil(10_000) { runCatching { rule.scrollTo(hasText(title) and hasClickAction()) }.isSuccess }
        // The title can appear in more than one list; the first clickable node is used.
        rule.onAllNodes(hasText(title) and hasClickAction()).onFirst().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("تریلر").fetchSemanticsNodes().isNotEmpty() }
        // Scrolls the scrollable container that holds the trailer entry until the download button
        // can be clicked.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("تریلر"))).performScrollToNode(hasText("دانلود"))
        rule.onNodeWithText("دانلود").performClick()
        // ShadowToast gives the most recent toast's text, so the toast from the download tap must
        // be the last one shown.
        assertEquals("\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f!",
            ShadowToast.getTextOfLatestToast())
    }
}
