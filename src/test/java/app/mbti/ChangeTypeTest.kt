package app.mbti

import app.login.appComponent
import app.login.await
import app.login.logInDemo
import app.user.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

/** Changing one's type is stored on the stand-in and comes back with the profile. */
@RunWith(RobolectricTestRunner::class)
class ChangeTypeTest {
    private val server = StandInServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun changedTypeIsStored() {
        val repository = appComponent(server).userRepositoryProvider.get() as UserRepository
        logInDemo(repository)
        val vm = MbtiViewModel(repository)
        vm.changeType("ESTP")
        await("change") { vm.loginState.value is MbtiState.Result }
        assertTrue((vm.loginState.value as MbtiState.Result).success)
        runBlocking { repository.refreshUserProfile(1) }
        assertEquals("ESTP", runBlocking { repository.observeUser().first() }!!.mbti)
    }
}
