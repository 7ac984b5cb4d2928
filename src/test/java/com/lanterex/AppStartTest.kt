package com.lanterex

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.ConfigLambda
import com.lanterex.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInServer

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val server = StandInServer.start(0).also { ConfigLambda.baseUrl = it.baseUrl }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    @Test
    fun coldStartReachesMainAfterSplash() {
        rule.onNodeWithText("خانه").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForIdle()
        rule.onNodeWithText("خانه").assertExists()
        rule.onNodeWithText("پنل").assertExists()
    }

    @Test
    fun homeItemOpensItsDetailPage() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("آخرین فیلم ها").fetchSemanticsNodes().isNotEmpty() }
        val title = server.state.titles.values.first { !it.series }.title
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().size > 1 }
        rule.onAllNodesWithText(title)[1].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("تریلر").fetchSemanticsNodes().isNotEmpty() }
    }
}
