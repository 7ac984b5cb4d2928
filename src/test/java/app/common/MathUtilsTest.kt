package app.common

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
import com.lanterex.core.ui.navcontroller.PagingTop250
import com.lanterex.core.ui.navcontroller.Splash
import com.lanterex.data.repository.movie.MovieTypeRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** navigateToMovies opens the list route that belongs to the type's group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MathUtilsTest {

    private fun controller() = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = Splash) {
            composable<Splash> {}
            composable<PagingRoute> {}
            composable<PagingTop250> {}
            composable<PagingGenrRoute> {}
            composable<PagingSeriesRoute> {}
        }
    }

    @Test
    fun eachGroupOfTypesOpensItsOwnRoute() {
        val nav = controller()
        MathUtils.navigateToMovies(MovieTypeRequest.KOREAN, nav)
        assertEquals(PagingRoute(MovieTypeRequest.KOREAN), nav.currentBackStackEntry!!.toRoute<PagingRoute>())
        MathUtils.navigateToMovies(MovieTypeRequest.FILM_TOP_250, nav)
        assertEquals(PagingTop250(MovieTypeRequest.FILM_TOP_250), nav.currentBackStackEntry!!.toRoute<PagingTop250>())
        MathUtils.navigateToMovies(MovieTypeRequest.CRIME, nav)
        assertEquals(PagingGenrRoute(MovieTypeRequest.CRIME), nav.currentBackStackEntry!!.toRoute<PagingGenrRoute>())
        MathUtils.navigateToMovies(MovieTypeRequest.CRIME_SERIES, nav)
        assertEquals(PagingSeriesRoute(MovieTypeRequest.CRIME_SERIES), nav.currentBackStackEntry!!.toRoute<PagingSeriesRoute>())
        // SEARCH has no list of its own: nothing is opened.
        MathUtils.navigateToMovies(MovieTypeRequest.SEARCH, nav)
        assertEquals(PagingSeriesRoute(MovieTypeRequest.CRIME_SERIES), nav.currentBackStackEntry!!.toRoute<PagingSeriesRoute>())
    }
}
