package app.profile

import androidx.test.core.app.ApplicationProvider
import app.login.appComponent
import app.login.await
import app.login.logInDemo
import app.user.UserRepository
import app.work.DispatchLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

/** Editing the profile: fields saved on the stand-in and read back; a password pair must match. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val server = StandInServer.start(0)
    private val repository = appComponent(server).userRepositoryProvider.get() as UserRepository

    @After
    fun tearDown() = server.stop()

    @Test
    fun editedFieldsAreStoredAndShownAgain() {
        logInDemo(repository)
        val vm = ProfileViewModel(repository)
        await("profile") { vm.uiState.value?.username == "demo" }
        vm.city.value = "Shiraz"
        vm.bio.value = "Loves slow films"
        var saved: Boolean? = null
        runBlocking { SaveProfileCoroutine(vm, vm.uiState.value!!) { saved = it }() }
        assertEquals(true, saved)
        runBlocking { repository.refreshUserProfile(1) }
        val reopened = ProfileViewModel(repository)
        await("reopened") { reopened.uiState.value?.city == "Shiraz" }
        assertEquals("Loves slow films", reopened.uiState.value!!.bio)
        assertEquals("Shiraz", runBlocking { repository.observeUser().first() }!!.city)
    }

    @Test
    fun mismatchedPasswordsAreRefused() {
        logInDemo(repository)
        val vm = ProfileViewModel(repository)
        await("profile") { vm.uiState.value?.username == "demo" }
        vm.password1.value = "new-pass-1"
        vm.password2.value = "new-pass-2"
        await("state") { vm.uiState.value?.password2 == "new-pass-2" }
        DispatchLambda(vm, ApplicationProvider.getApplicationContext(), 13).invoke()
        await("refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertFalse(vm.loading.value)
        // Nothing was sent: the old password still logs in.
        logInDemo(repository)
    }
}
