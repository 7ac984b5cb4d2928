package app.mbti

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import lists.StandInApp

/** Changing one's type is stored on the stand-in and comes back with the profile. */
@RunWith(RobolectricTestRunner::class)
class ChangeTypeTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun changedTypeIsStored() {
        val repository = app.signIn().users
        val vm = MbtiViewModel(repository)
        vm.changeType("ESTP")
        app.await("change") { vm.loginState.value is MbtiState.Result }
        assertTrue((vm.loginState.value as MbtiState.Result).success)
        runBlocking { repository.refreshUserProfile(1) }
        assertEquals("ESTP", runBlocking { repository.observeUser().first() }!!.mbti)
    }
}
