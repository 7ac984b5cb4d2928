/*
 * Walks the login card opened from the menu through three flows against app.server. The first is a
 * login refused for a wrong captcha answer, then for a wrong password, and then accepted. The
 * second is a registration that first demands the MBTI test, all fields and matching passwords,
 * then a new captcha. The third is the forgotten-password page's own checks, the server's answers
 * and a failed request. Text inputs are reached by their position among nodes that accept text, so
 * the card's input order matters. captcha() answers the server's single open question through
 * app.solveCaptcha, and each outcome is checked through its toast.
 */
package app.login

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callbacks.ConfigLambda
import com.lanterex.ui.main.MainActivity
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lists.StandInApp
import lists.openFromMenu

/** The login card from the menu's login entry: logging in, registering with the MBTI test, the forgotten password. */
@RunWith(AndroidJUnit4::class)
class AuthFlowTest {
    /**
     * Each test gets a new app, and only its server is stopped after the test.
     */
    private val app = StandInApp()
    private val server = app.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    /**
     * Indexes every node that accepts text, in tree order. The login card's order is username,
     * password, answer.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /** The question the card shows once it is the stand-in's current one, answered. */
    private fun captcha(): String {
        // Holds the last question read inside the wait so that it can be answered after the loop.
        var question = ""
        rule.waitUntil(10_000) {
            // singleOrNull yields null when the server holds zero captchas or more than one, so
            // the wait keeps polling until exactly one is open and the card shows it.
            question = server.state.captchas.values.toList().singleOrNull()?.question ?: ""
            question.isNotEmpty() && rule.onAllNodesWithText(question).fetchSemanticsNodes().isNotEmpty()
        }
        return app.solveCaptcha(question)
    }

    /**
     * Waits through app.await until a toast with this exact text has been shown.
     */
    private fun toast(text: String) = app.await(text) { ShadowToast.showedToast(text) }

    /**
     * Scrolls the clickable with this text into view before clicking it. onNode fails if several
     * match.
     */
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun loginRefusesAWrongCaptchaAndAWrongPasswordThenSignsIn() {
        rule.openFromMenu("ورود / ثبت‌نام")
        rule.onAllNodesWithText("ورود به حساب").onFirst().performClick()
        field(0).performTextInput("demo")
        field(1).performTextInput("demo1234")
        // Adding 50 to the right answer gives a number that cannot equal it; for example, 12
        // becomes 62. toInt throws if the answer is not numeric.
        field(2).performTextInput((captcha().toInt() + 50).toString())
        tap("ورود")
        toast("پاسخ کد امنیتی اشتباه است")
        // performTextReplacement replaces the field's text; performTextInput would append to it.
        field(1).performTextReplacement("wrong-pass")
        field(2).performTextReplacement(captcha())
        tap("ورود")
        toast("نام کاربری یا رمز عبور اشتباه است")
        field(1).performTextReplacement("demo1234")
        field(2).performTextReplacement(captcha())
        tap("ورود")
        // Signed in, the login graph closes onto the main screen.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("پنل").fetchSemanticsNodes().isNotEmpty() }
        // The first value from observeUser must be the user with id 1, which is the "demo" account
        // used above.
        assertEquals(1, runBlocking { app.users.observeUser().first() }?.id)
    }

    @Test
    fun registrationNeedsTheMbtiTestAllFieldsAndMatchingPasswordsThenCreatesTheUser() {
        rule.openFromMenu("ورود / ثبت‌نام")
        // The card opens on the register tab.
        tap("ثبت‌نام")
        toast("ابتدا باید آزمون MBTI را انجام دهید!")
        tap("شروع تست MBTI")
        // Every question is answered with its first option's text, and the test expects that set
        // of answers to yield ESTJ.
        for (question in server.state.questions) {
            val first = question.jsonObject["o"]!!.jsonArray[0].jsonObject["t"]!!.jsonPrimitive.content
            rule.waitUntil(10_000) { rule.onAllNodesWithText(first).fetchSemanticsNodes().isNotEmpty() }
            tap(first)
        }
        tap("دریافت نتیجه")
        // The computed type's card hands the type back to the form.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("ESTJ").fetchSemanticsNodes().isNotEmpty() }
        tap("ESTJ")
        // After the type card is tapped, ESTJ must show again, this time on the registration form.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("ESTJ").fetchSemanticsNodes().isNotEmpty() }
        tap("ثبت‌نام")
        toast("پر کردن تمام موارد الزامی است!")
        // The registration inputs run in this order: username, email, password, repeated password,
        // captcha answer.
        field(0).performTextInput("sara")
        field(1).performTextInput("sara@example.com")
        field(2).performTextInput("secret1")
        field(3).performTextInput("secret2")
        field(4).performTextInput(captcha())
        tap("ثبت‌نام")
        toast("رمزهای عبور یکسان نیستند")
        field(3).performTextReplacement("secret1")
        // A new question (the refresh icon: a clickable with an empty description and no text).
        val used = server.state.captchas.values.single()
        rule.onNode(hasClickAction() and hasContentDescription("") and
            SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }).performClick()
        rule.waitUntil(10_000) { server.state.captchas.values.toList().singleOrNull().let { it != null && it !== used } }
        field(4).performTextReplacement(captcha())
        tap("ثبت‌نام")
        rule.waitUntil(10_000) { server.state.users.values.any { it.username == "sara" } }
        // The created user must carry the MBTI type handed back to the form.
        assertEquals("ESTJ", server.state.users.values.single { it.username == "sara" }.mbti)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("پنل").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun forgottenPasswordChecksTheAddressAndNeverShowsAFailedRequestAsSent() {
        rule.openFromMenu("ورود / ثبت‌نام")
        fun open() {
            rule.onAllNodesWithText("ورود به حساب").onFirst().performClick()
            tap("رمز عبور را فراموش کرده‌اید؟")
        }
        fun send(email: String, answer: String) {
            field(0).performTextReplacement(email)
            rule.onNode(hasText("ارسال ایمیل بازیابی") and hasClickAction()).performClick()
            toast(answer)
        }
        open()
        // The empty address and the malformed address are refused with their own messages.
        send("", "لطفاً ایمیل را وارد کنید")
        send("not-an-email", "فرمت ایمیل صحیح نیست")
        // The padded address has to pass the format check and reach the server, which answers that
        // no user has it.
        send(" nobody@example.com ", "کاربری با این ایمیل یافت نشد")
        // An answer of the stand-in closes the page.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("ارسال ایمیل بازیابی").fetchSemanticsNodes().isEmpty() }
        open()
        send("demo@example.com", "لینک بازیابی رمز عبور به ایمیل شما ارسال شد")
        open()
        // A request that fails is reported as an error, not as sent, and the page stays.
        ConfigLambda.baseUrl = "http://127.0.0.1:1"
        // The count is taken before the click, so any new toast ends the wait below.
        val shown = ShadowToast.shownToastCount()
        field(0).performTextReplacement("demo@example.com")
        rule.onNode(hasText("ارسال ایمیل بازیابی") and hasClickAction()).performClick()
        app.await("error") { ShadowToast.shownToastCount() > shown }
        // This success text differs from the one shown for the earlier request, so that earlier
        // toast cannot satisfy or break this check.
        assertFalse(ShadowToast.showedToast("ایمیل بازیابی ارسال شد"))
        rule.onNodeWithText("ارسال ایمیل بازیابی").assertExists()
    }
}
