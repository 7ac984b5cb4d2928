package app.feed

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.di.AppComponent
import app.model.UserModel
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.playlist.PlaylistRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The home feed's view model against the stand-in: every section fills, and a playlist like reaches the server. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private lateinit var server: StandInServer
    private lateinit var component: AppComponent
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        ConfigLambda.baseUrl = server.baseUrl
        component = AppComponent(ApplicationContextModule(context))
        runBlocking { (component.dataStoreProvider.get() as DataStore<Preferences>).edit { it.clear() } }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun everySectionLoadsAndAPlaylistLikeReachesTheStandIn() {
        val users = component.userRepositoryProvider.get() as UserRepository
        runBlocking { users.saveUser(UserModel(id = 1, profileUrl = "", email = "demo@example.com", name = "demo")) }
        val model = MovieViewModel(
            component.movieRepositoryProvider.get() as MovieRepository,
            component.playlistRepositoryProvider.get() as PlaylistRepository,
            users,
        )
        val end = System.currentTimeMillis() + 15_000
        fun HomeScreenUiState.sections() = listOf(banners, lastMovies, latestSeries, latestKorean, latestTurkish, latestRomance,
            latestAnimations, latestDocumentaries, latestBlogs, bestKargadan, userPlaylists, movieMaps.values.flatMap { it.movies })
        while (model.uiState.value.sections().any { it.isEmpty() }) {
            check(System.currentTimeMillis() < end) { "sections still empty: ${model.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
