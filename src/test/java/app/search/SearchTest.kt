package app.search

import app.login.appComponent
import app.login.loaded
import com.lanterex.data.repository.movie.MovieRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

/** The search tab: the typed text finds its titles on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = StandInServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun typedQueryFindsTitles() {
        val vm = SearchViewModel(appComponent(server).movieRepositoryProvider.get() as MovieRepository)
        vm.updateSearchValueChange("starfall ")
        assertEquals(listOf("Starfall Protocol"), loaded(vm.uiState.value.movies).map { it.title })
    }
}
