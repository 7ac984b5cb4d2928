package app.ui2

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import app.login.appComponent
import app.login.logInDemo
import app.user.UserRepository
import kotlinx.coroutines.runBlocking
import stubs.StandInServer

/** Before MainActivity starts: the stand-in's demo user signed in, or (an earlier test's login stays) nobody. */
fun startSignedIn(server: StandInServer, demo: Boolean) {
    runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    val repository = appComponent(server).userRepositoryProvider.get() as UserRepository
    if (demo) logInDemo(repository)
}

/** Past the splash, [label] chosen from the main screen's menu. */
fun AndroidComposeTestRule<*, *>.openFromMenu(label: String) {
    mainClock.advanceTimeBy(3_000)
    waitUntil(10_000) { onAllNodesWithContentDescription("منو").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("منو").performClick()
    onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()
}
