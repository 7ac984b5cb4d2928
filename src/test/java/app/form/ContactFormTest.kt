package app.form

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanterex.ui.main.MainActivity
import lists.StandInApp
import lists.openFromMenu
import lists.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The contact form (menu "تماس با ما"): each field takes its own value and keeps it through a submit. */
@RunWith(AndroidJUnit4::class)
class ContactFormTest {
    private val app = StandInApp()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    @Test
    fun eachFieldTakesItsValue() {
        rule.openFromMenu("تماس با ما")
        rule.waitForText("شماره تماس")
        val form = listOf("شماره تماس" to "09120000000", "نام" to "Demo", "ایمیل" to "demo@example.com", "آدرس" to "Tehran")
        form.forEach { (label, value) -> rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(value) }
        rule.onNodeWithText("ارسال").performClick()
        form.forEach { (label, value) -> rule.onNode(hasSetTextAction() and hasText(label)).assert(hasText(value)) }
    }
}
