package app.details

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import lists.StandInApp

/** The subscription plans route lists the stand-in's plans. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun plansAreListed() {
        val vm = DetailsViewModel(app.users)
        app.await("plans") { vm.details.value != null }
        assertEquals(listOf(79000, 219000, 790000), vm.details.value!!.plans.map { it.discountPrice })
    }
}
