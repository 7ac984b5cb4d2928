package app.form

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The contact form (ConnectUsRoute): an unfilled field is refused; a full form is only logged (no route to post to). */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest {
    private val full = ContactFormState(phone = "09120000000", name = "Demo", email = "demo@example.com", address = "Tehran")
    private val refusal = "لطفا همه فیلدها را پر کنید"

    @Test
    fun anEmptyOrBlankFieldIsRefused() {
        listOf(full.copy(phone = ""), full.copy(name = ""), full.copy(email = " "), full.copy(address = ""), ContactFormState())
            .forEach { form ->
                val vm = FieldViewModel()
                vm.mutableState.value = form
                vm.submit()
                assertEquals(form.copy(message = refusal), vm.state.value)
            }
    }

    @Test
    fun aCompleteFormIsOnlyLoggedAndShowsNoMessage() {
        ShadowLog.clear()
        val vm = FieldViewModel()
        vm.mutableState.value = full
        vm.submit()
        assertEquals(full, vm.state.value)
        assertNull(vm.state.value.message)
        assertTrue(ShadowLog.getLogsForTag("ACETEST").any { it.msg == "contact form: no route to send it to" })
    }
}
