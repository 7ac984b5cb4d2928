package app.details

import app.login.appComponent
import app.login.await
import app.user.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

/** The subscription plans route lists the stand-in's plans. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private val server = StandInServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun plansAreListed() {
        val vm = DetailsViewModel(appComponent(server).userRepositoryProvider.get() as UserRepository)
        await("plans") { vm.details.value != null }
        assertEquals(listOf(79000, 219000, 790000), vm.details.value!!.plans.map { it.discountPrice })
    }
}
