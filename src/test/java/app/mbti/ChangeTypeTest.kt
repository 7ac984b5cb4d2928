package app.mbti

import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.StartedApp
import com.lanterex.core.ui.navcontroller.ChangeMbtiRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The change-type screen (ScreenContent kind 1 with AppHelpers.MbtiSelector): the signed-in user's type is marked; a new pick is stored. */
@RunWith(AndroidJUnit4::class)
class ChangeTypeTest : StartedApp(signedIn = true) {

    @Test
    fun aPickedTypeIsSavedAndToldInAToast() {
        start()
        rule.runOnUiThread { rule.activity.navController.navigate(ChangeMbtiRoute) }
        waitFor("تغییر تیپ شخصیتی")
        rule.onNodeWithText("INFP").assertExists()
        tap("ESTP")
        tap("ذخیره تایپ شخصیتی")
        waitUntil { ShadowToast.getTextOfLatestToast() == "تیپ شخصیتی ذخیره شد" }
        assertEquals("ESTP", server.state.users[1]!!.mbti)
    }
}
