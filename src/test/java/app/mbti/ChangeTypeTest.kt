package app.mbti

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.datastore.dataStore
import app.login.appComponent
import app.login.logInDemo
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.ChangeMbtiRoute
import com.lanterex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer

/** The change-type screen (ScreenContent kind 1 with AppHelpers.MbtiSelector): the signed-in user's type is marked; a new pick is stored. */
@RunWith(AndroidJUnit4::class)
class ChangeTypeTest {
    private val server = StandInServer.start(0)

    init {
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
        logInDemo(appComponent(server).userRepositoryProvider.get() as UserRepository)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPickedTypeIsSavedAndToldInAToast() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("خانه").fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { rule.activity.navController.navigate(ChangeMbtiRoute) }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("تغییر تیپ شخصیتی").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("INFP").assertExists()
        rule.onNodeWithText("ESTP").performScrollTo().performClick()
        rule.onNodeWithText("ذخیره تایپ شخصیتی").performScrollTo().performClick()
        // The store's write resumes on the main looper, which the test runs by hand.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "تیپ شخصیتی ذخیره شد" }
        assertEquals("ESTP", server.state.users[1]!!.mbti)
    }
}
