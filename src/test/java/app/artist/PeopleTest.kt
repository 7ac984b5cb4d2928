package app.artist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import app.artist.ui.ArtistSearchViewModel
import com.lanterex.data.api.movie.model.CastDto
import kotlinx.coroutines.flow.Flow
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.actordetail.ActorDetailViewModel
import ui.actordetail.PersonDetailUiState

/** Artist search and the person page through their view models and the app's repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun searchingANameListsOnlyMatchingPeople() {
        val vm = ArtistSearchViewModel(app.movies)
        vm.updateSearch("mar")
        app.await("query") { vm.uiState.value.search == "mar" }
        @Suppress("UNCHECKED_CAST")
        val people = app.load(vm.uiState.value.actors as Flow<PagingData<CastDto>>)
        assertEquals(listOf("Marcus Bell"), people.map { it.name })
    }

    @Test
    fun personPageByIdAndBySlug() {
        val byId = person(SavedStateHandle(mapOf("id" to 903)))
        assertEquals(listOf("Marcus Bell", "Chicago, USA", "1978-01-22", "nm9000903"), listOf(byId.name, byId.birthPlace, byId.birthDay, byId.imbdProfile))
        assertEquals(app.server.state.titles.values.filter { 903 in it.actors }.map { it.id }, app.load(byId.movies).map { it.id })

        val bySlug = person(SavedStateHandle(mapOf("slug" to "dana-whitfield", "type" to "directors")))
        assertEquals(listOf("951", "Director, Writer"), listOf(bySlug.id.toString(), bySlug.job))
        assertEquals(app.server.state.titles.values.filter { 951 in it.directors }.map { it.id }, app.load(bySlug.movies).map { it.id })
    }

    private fun person(handle: SavedStateHandle): PersonDetailUiState {
        val vm = ActorDetailViewModel(app.movies, handle)
        app.await("person") { vm.uiState.value != null }
        return vm.uiState.value!!
    }
}
