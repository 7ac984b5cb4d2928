package app.mbti.paging

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.model.Movie
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One MBTI type's list (PagingMbtiRoute) pages the stand-in's titles of that type, and follows the movies/series switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MbtiTypeListTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun listShowsTheTypesTitlesAndFollowsTheKindSwitch() {
        // toRoute<PagingMbtiRoute>() reads the route's "type" argument from the handle.
        val vm = MbtiPagingViewModel(app.movies, SavedStateHandle(mapOf("type" to "INTJ")))
        assertEquals("INTJ", vm.uiState.value.code)
        fun expected(series: Boolean) = app.server.state.titles.values
            .filter { "INTJ" in it.mbti && it.series == series }.map { it.id }
        val films = expected(false)
        val series = expected(true)
        assertTrue(films.isNotEmpty() && series.isNotEmpty())

        // One presenter keeps collecting, as the screen does, while the kind is switched.
        val presenter = object : PagingDataPresenter<Movie>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Movie>) {}
        }
        @Suppress("UNCHECKED_CAST")
        val flow = vm.uiState.value.movies as Flow<PagingData<Movie>>
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        fun ids() = presenter.snapshot().items.map { it.id }
        try {
            app.await("INTJ movies") { ids() == films }
            vm.movieTypeFlow.value = MovieTypeRequest.SERIES
            app.await("INTJ series") { ids() == series }
            vm.movieTypeFlow.value = MovieTypeRequest.MOVIES
            app.await("INTJ movies again") { ids() == films }
        } finally {
            job.cancel()
        }
    }
}
