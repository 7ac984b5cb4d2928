package app.movielist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import app.movie.AdvanceSearchViewModel
import app.selection.SelectionViewModel
import com.lanterex.data.repository.movie.LatestByTypePagingSource
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.runBlocking
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lists by type, title search and advanced search through their view models and the app's repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovieListsTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun listByTypeShowsThatTypeAndPagesInOrder() {
        val vm = MovieListViewModel(app.movies, SavedStateHandle(mapOf("type" to MovieTypeRequest.KOREAN)))
        val korean = app.server.state.titles.values.filter { t -> t.countries.any { it.slug == "korea" } }
        assertEquals(korean.map { it.id }, app.load(vm.uiState.value.movies).map { it.id })

        // Pages follow total_pages: page 2 continues page 1 and the last page has no next key.
        val source = LatestByTypePagingSource(app.movieApi, "movies", 5)
        val films = app.server.state.titles.values.filter { !it.series }.map { it.id }
        val pages = runBlocking {
            (1..(films.size + 4) / 5).map { source.load(PagingSource.LoadParams.Refresh(it, 5, false)) as PagingSource.LoadResult.Page }
        }
        assertEquals(films, pages.flatMap { page -> page.data.map { it.id } })
        assertEquals(2, pages.first().nextKey)
        assertNull(pages.last().nextKey)
    }

    @Test
    fun searchShowsOnlyMatchingTitlesOrNone() {
        fun search(q: String) = app.load(SelectionViewModel(app.movies, SavedStateHandle(mapOf("search" to q, "type" to MovieTypeRequest.SEARCH))).uiState.value.movies)
        assertEquals(listOf("Starfall Protocol"), search("starfall").map { it.title })
        assertTrue(search("zzzz").isEmpty())
    }

    @Test
    fun advancedSearchAppliesEveryFilter() {
        val vm = AdvanceSearchViewModel(app.movies)
        app.await("genres") { vm.genresStateFlow.value.size > 1 }
        assertEquals(listOf("همه", "اکشن"), vm.genresStateFlow.value.take(2))
        vm.advanceSearchStateFlow.value = vm.advanceSearchStateFlow.value.copy(genre = "اکشن", fromImdb = "7")
        vm.launchSearch()
        val expected = app.server.state.titles.values.filter { t -> t.genres.any { it.slug == "action" } && t.imdb >= 7.0 }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected.map { it.id }.sorted(), app.load(vm.searchResults).map { it.id }.sorted())
    }
}
