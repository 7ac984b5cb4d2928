package app.panel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.TextActionHandler
import com.lanterex.data.api.user.MyRequestItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lists.StandInApp
import movie.RequestFilmViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The panel of a signed-in user: dashboard counts, favourites and film requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PanelTest {
    private val app = StandInApp().signIn()

    @After
    fun tearDown() = app.stop()

    @Test
    fun dashboardCountsMatchTheStandIn() {
        val vm = PanelViewModel(app.users, app.movies)
        app.await("dashboard") { vm.uiState.value.panels.isNotEmpty() }
        val cards = vm.uiState.value.panels.associate { it::class to it.value }
        val s = app.server.state
        assertEquals(s.requests.values.count { it.userId == 1 }, cards[FilmRequestItem::class])
        assertEquals(s.watchlists[1]!!.size, cards[FavoriteItem::class])
        assertEquals(s.playlists.values.count { it.ownerId == 1 }, cards[PlayListEvent::class])
        assertEquals(s.comments.values.count { it.userId == 1 }, cards[CommentItem2::class])
    }

    @Test
    fun removingAFavouriteRemovesItOnTheStandIn() {
        val vm = FavoritesViewModel(app.users, app.movies)
        val before = app.load(vm.favorites)
        assertEquals(app.server.state.watchlists[1]!!.toSet(), before.map { it.id }.toSet())
        vm.remove(listOf(before.first()))
        app.await("remove") { before.first().id !in app.server.state.watchlists[1]!! }
        app.await("reloaded list") { app.load(vm.favorites).map { it.id } == before.drop(1).map { it.id } }
    }

    @Test
    fun filmRequestWithAndWithoutImageAndEmptyTitle() {
        val vm = RequestFilmViewModel(SavedStateHandle(mapOf("value" to 0)), app.users, app.movies)
        val scope = CoroutineScope(Dispatchers.Main)
        val image = File(app.context.cacheDir, "poster.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        MediaSubmitHandler(vm, scope, app.context).invoke("Dune Part Three", "فیلم", "2026", Uri.fromFile(image))
        app.await("with image") { app.server.state.requests.values.any { it.title == "Dune Part Three" && it.fileSize == 3 } }
        MediaSubmitHandler(vm, scope, app.context).invoke("Quiet Harbor", "سریال", "2024", null)
        app.await("without image") { app.server.state.requests.values.any { it.title == "Quiet Harbor" && it.type == "serie" } }
        val listed = app.load(vm.userRequests).map { (it as MyRequestItemDto).title }
        assertTrue(listed.containsAll(listOf("Dune Part Three", "Quiet Harbor")))

        val count = app.server.state.requests.size
        runBlocking { vm.createRequest("", "movie", 2025, null, TextActionHandler(scope, app.context, 16), TextActionHandler(scope, app.context, 17)) }
        app.await("refusal toast") { ShadowToast.showedToast("عنوان لازم است") }
        assertEquals(count, app.server.state.requests.size)
    }
}
