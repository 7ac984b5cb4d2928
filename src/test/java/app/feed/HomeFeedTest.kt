package app.feed

import kotlinx.coroutines.runBlocking
import lists.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's view model against the stand-in: every section fills, and a playlist like reaches the server. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = StandInApp()
    private val server = app.server

    @After
    fun tearDown() = app.stop()

    @Test
    fun everySectionLoadsAndAPlaylistLikeReachesTheStandIn() {
        val model = MovieViewModel(app.movies, app.playlists, app.signIn().users)
        fun HomeScreenUiState.sections() = listOf(banners, lastMovies, latestSeries, latestKorean, latestTurkish, latestRomance,
            latestAnimations, latestDocumentaries, latestBlogs, bestKargadan, userPlaylists, movieMaps.values.flatMap { it.movies })
        app.await("sections") { model.uiState.value.sections().none { it.isEmpty() } }
        val state = model.uiState.value
        assertEquals(server.state.titles.values.count { it.slider }, state.banners.size)
        assertEquals(server.state.titles.values.filter { it.series && it.airing }.map { it.id }.sorted(),
            state.movieMaps.values.flatMap { it.movies }.map { it.id }.sorted())

        val playlist = state.userPlaylists.first { !it.userLiked }
        val before = server.state.playlists.getValue(playlist.id).likes
        runBlocking { model.toggleLike(playlist.id, true) }
        assertEquals(before + 1, server.state.playlists.getValue(playlist.id).likes)
    }
}
