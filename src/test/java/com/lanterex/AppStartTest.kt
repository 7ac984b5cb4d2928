package com.lanterex

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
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
}
