package app.form

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import lists.openFromMenu
import lists.waitForText
import org.junit.Assert.assertEquals
import app.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The contact form (menu "تماس با ما"): each field takes its own value and keeps it through a submit; an empty
 * field is refused before sending, a full form reaches the stand-in with its four values and its answer shows.
 */
@RunWith(AndroidJUnit4::class)
class ContactFormTest : StartedApp() {
    @Test
    fun anEmptyFieldIsRefusedAndAFullFormIsSent() {
        rule.openFromMenu("تماس با ما")
        rule.waitForText("شماره تماس")
        val form = listOf("شماره تماس" to "09120000000", "نام" to "Demo", "ایمیل" to "demo@example.com", "آدرس" to "Tehran")
        val type: (Pair<String, String>) -> Unit = { (label, value) -> rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(value) }
        form.dropLast(1).forEach(type)
        rule.onNodeWithText("ارسال").performClick()
        rule.waitForText("لطفا همه فیلدها را پر کنید")
        type(form.last())
        rule.onNodeWithText("ارسال").performClick()
        app.await("the stand-in's answer") { ShadowToast.showedToast("پیام شما دریافت شد") }
        val held = synchronized(app.server.state) { app.server.state.contacts.single() }
        assertEquals(form.map { it.second }, listOf(held.phone, held.name, held.email, held.address))
        form.forEach { (label, value) -> rule.onNode(hasSetTextAction() and hasText(label)).assert(hasText(value)) }
    }
}
