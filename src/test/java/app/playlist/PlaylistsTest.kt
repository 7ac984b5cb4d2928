package app.playlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import app.callbacks.ResultViewModel
import app.feed.MultiLambda
import app.model.Movie
import app.playlist2.PlayListDetailViewModel
import app.store.RefreshCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Playlists by date and by likes with a like, a playlist's page, and "my lists" edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistsTest {
    private val app = StandInApp().signIn()

    @After
    fun tearDown() = app.stop()

    @Test
    fun listsByDateAndByLikesAndALike() {
        fun order(type: String) = ResultViewModel(app.playlistService, app.users, SavedStateHandle(mapOf("type" to type)))
        val byLikes = order("likes")
        assertEquals(listOf(1001, 1002, 1004), app.load(byLikes.uiState.value.playlists).map { it.id })
        assertEquals(listOf(1004, 1002, 1001), app.load(order("date").uiState.value.playlists).map { it.id })

        byLikes.toggleLike(app.load(byLikes.uiState.value.playlists).first(), true)
        app.await("toggle-like") { app.server.state.playlists[1001]!!.likes == 13 }
    }

    @Test
    fun playlistPageShowsItsHeaderAndTitles() {
        val vm = PlayListDetailViewModel(app.playlists, app.movies, SavedStateHandle(mapOf("id" to 1002)))
        app.await("playlist-detail") { vm.uiState.value != null }
        val detail = vm.uiState.value!!
        assertEquals(listOf("Weekend animations", "5", "Site Editor"), listOf(detail.title, detail.itemCount.toString(), detail.name))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(104, 111, 121, 130, 138), app.load(vm.movies as Flow<PagingData<Movie>>).map { it.id })
    }

    // The app's create request names no user, so the stand-in can't tell whose list it would be: the seeded list of the demo user is edited.
    @Test
    fun myListEditedAndDeleted() {
        val vm = PlaylistViewModel(app.playlists, app.users, app.movies)
        runBlocking { vm.loadPlaylists() }
        val created = vm.playlists.value.single { it.title == "Watch later" }
        val saved = MultiLambda(vm, app.context, 15)
        val failed = RefreshCallback(app.context, 2)

        val two = runBlocking { app.movies.getLatestMovies() }.take(2)
        vm.addMovies(two)
        runBlocking { vm.updatePlaylistItems(created.id, saved, failed) }
        assertEquals(two.map { it.id }, app.server.state.playlists[created.id]!!.items)

        vm.onMovieClick(two[0])
        runBlocking { vm.updatePlaylistItems(created.id, saved, failed) }
        assertEquals(listOf(two[1].id), app.server.state.playlists[created.id]!!.items)

        runBlocking { vm.deletePlaylist(created.id, RefreshCallback(app.context, 1)) }
        assertFalse(app.server.state.playlists.containsKey(created.id))
    }
}
