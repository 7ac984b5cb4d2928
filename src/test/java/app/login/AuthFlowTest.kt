package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.user.UserRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import lists.StandInApp

/** Register, log in again and reset the password through AuthViewModel and the app's UserRepository. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val app = StandInApp()
    private val repository: UserRepository = app.users

    @After
    fun tearDown() = app.stop()

    /** Waits for the captcha question ("a + b = ?") the view model shows and answers it. */
    private fun answer(vm: AuthViewModel): String {
        app.await("captcha") { vm.message.value.isNotEmpty() }
        return app.solveCaptcha(vm.message.value)
    }

    private fun login(vm: AuthViewModel, user: String, password: String, captcha: String): String? {
        var result: String? = null
        vm.login(user, password, captcha, { result = "ok" }, { result = it })
        app.await("login") { result != null && !vm.isLoading.value }
        return result
    }

    @Test
    fun registerThenLogInAgain() {
        val vm = AuthViewModel(repository, SavedStateHandle())
        var registered: String? = null
        vm.register("sara", "sara@example.com", "secret1", "secret1", "زن", "INFP", answer(vm), { registered = "ok" }, { registered = it })
        app.await("register") { registered != null && !vm.isLoading.value }
        assertEquals("ok", registered)
        assertEquals("INFP", runBlocking { repository.observeUser().first() }?.mbti)

        // A new auth screen (as after leaving the account) logs in with the new account.
        val again = AuthViewModel(repository, SavedStateHandle())
        assertEquals("ok", login(again, "sara", "secret1", answer(again)))
        val user = runBlocking { repository.observeUser().first() }!!
        assertEquals("sara@example.com", user.email)
    }

    @Test
    fun wrongCaptchaShowsTheServerMessageAndANewQuestion() {
        val vm = AuthViewModel(repository, SavedStateHandle())
        val wrong = (answer(vm).toInt() + 100).toString()
        val first = vm.message.value
        // The login card's callback: a refusal is shown as the error toast.
        MenuSlot(vm, {}, MainScope(), ApplicationProvider.getApplicationContext())("demo", "demo1234", wrong)
        app.await("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("پاسخ کد امنیتی اشتباه است", ShadowToast.getTextOfLatestToast())
        app.await("new captcha") { vm.message.value != first }
    }

    @Test
    fun registerFormRefusesEmptyFieldsAndAMissingMbtiType() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var sent = false
        val submit: Function7<String, String, String, String, String, String, String, Unit> = { _, _, _, _, _, _, _ -> sent = true }
        fun field(v: String) = mutableStateOf(v)
        RegisterSubmitAction("INTJ", context, submit, field("ali"), field(" "), field("p"), field("3"), field("p"), mutableStateOf(true)).invoke()
        assertEquals("پر کردن تمام موارد الزامی است!", ShadowToast.getTextOfLatestToast())
        RegisterSubmitAction(null, context, submit, field("ali"), field("a@b.c"), field("p"), field("3"), field("p"), mutableStateOf(true)).invoke()
        assertEquals("ابتدا باید آزمون MBTI را انجام دهید!", ShadowToast.getTextOfLatestToast())
        assertTrue(!sent)
    }

    @Test
    fun passwordResetReachesTheStandIn() {
        val vm = ForgetPasswordViewModel(repository)
        var message: String? = null
        vm.resetPassword("demo@example.com") { message = it }
        app.await("reset") { message != null }
        assertEquals("لینک بازیابی رمز عبور به ایمیل شما ارسال شد", message)
    }
}
