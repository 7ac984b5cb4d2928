package app.profile

import androidx.test.core.app.ApplicationProvider
import app.work.DispatchLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import lists.StandInApp

/** Editing the profile: fields saved on the stand-in and read back; a password pair must match. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val app = StandInApp()
    private val repository = app.users

    @After
    fun tearDown() = app.stop()

    @Test
    fun editedFieldsAreStoredAndShownAgain() {
        app.signIn()
        val vm = ProfileViewModel(repository)
        app.await("profile") { vm.uiState.value?.username == "demo" }
        vm.city.value = "Shiraz"
        vm.bio.value = "Loves slow films"
        var saved: Boolean? = null
        runBlocking { SaveProfileCoroutine(vm, vm.uiState.value!!) { saved = it }() }
        assertEquals(true, saved)
        runBlocking { repository.refreshUserProfile(1) }
        val reopened = ProfileViewModel(repository)
        app.await("reopened") { reopened.uiState.value?.city == "Shiraz" }
        assertEquals("Loves slow films", reopened.uiState.value!!.bio)
        assertEquals("Shiraz", runBlocking { repository.observeUser().first() }!!.city)
    }

    @Test
    fun mismatchedPasswordsAreRefused() {
        app.signIn()
        val vm = ProfileViewModel(repository)
        app.await("profile") { vm.uiState.value?.username == "demo" }
        vm.password1.value = "new-pass-1"
        vm.password2.value = "new-pass-2"
        app.await("state") { vm.uiState.value?.password2 == "new-pass-2" }
        DispatchLambda(vm, ApplicationProvider.getApplicationContext(), 13).invoke()
        app.await("refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertFalse(vm.loading.value)
        // Nothing was sent: the old password still logs in.
        app.signIn()
    }
}
