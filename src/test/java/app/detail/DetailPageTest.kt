package app.detail

import androidx.lifecycle.SavedStateHandle
import app.ads.AdsRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import lists.StandInApp
import java.util.Collections
import kotlin.math.roundToInt

/** The movie page's view model against the stand-in: loading, the status flags, the login gate and the user's actions. */
@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    // Every test starts signed out.
    private val app = StandInApp()
    private val server = app.server

    @After
    fun tearDown() = app.stop()

    private fun model(id: Int? = null, slug: String? = null) = DetailViewModel(
        app.movies, app.users, app.component.adsRepositoryProvider.get() as AdsRepository,
        SavedStateHandle(mapOf("id" to id, "slug" to slug)),
    )

    /** Runs the main looper until [flow] holds a value that passes [until]. */
    private fun <T> await(flow: StateFlow<T>, until: (T) -> Boolean): T {
        app.await("${flow.value}") { until(flow.value) }
        return flow.value
    }

    private fun signIn() = app.signIn()

    @Test
    fun opensByIdAndBySlugWithTheAd() {
        val title = server.state.titles.values.first { !it.series }
        val byId = await(model(id = title.id).movie) { it != null }!!
        assertEquals(title.title, byId.title)
        val bySlugModel = model(slug = title.slug)
        assertEquals(title.id, await(bySlugModel.movie) { it != null }!!.id)
        // The stand-in serves a poster ad, so the ad state carries it.
        val ad = await(bySlugModel.downloadState) { it !is DownloadState.Loading }
        assertTrue(ad.toString(), ad is SuccessResult && ad.data.posterUrl != null)
    }

    @Test
    fun statusFlagsLandInTheirOwnFields() {
        val airing = server.state.titles.values.first { it.series && it.airing }
        val ended = server.state.titles.values.first { it.series && !it.airing }
        val dubbedFilm = server.state.titles.values.first { !it.series && it.dubbed }
        for (t in listOf(airing, ended, dubbedFilm)) {
            val m = await(model(id = t.id).movie) { it != null }!!
            assertEquals(t.title, t.dubbed, m.isDubbed)
            assertEquals(t.title, t.series && t.airing, m.isPlaying)
            assertEquals(t.title, t.series && !t.airing, m.isEnded)
            assertEquals(t.title, !t.series && t.year >= 2025, m.isCurtain)
        }
    }

    @Test
    fun aSignedOutUserIsAskedToSignIn() {
        val title = server.state.titles.values.first()
        val model = model(id = title.id)
        assertFalse(await(model.movie) { it != null }!!.isAllowToDownload)
        val messages = Collections.synchronizedList(mutableListOf<String>())
        model.toggleWatchlist(title.id, { messages += it }, "add")
        runBlocking { LikePostAction(model, { messages += it }, title.id, "like")() }
        await(model.movie) { messages.size == 2 && it?.isSaveLoading == false }
        assertEquals(listOf("ابتدا وارد شوید!", "ابتدا وارد شوید!"), messages)
        assertTrue(server.state.watchlists.values.none { title.id in it })
    }

    @Test
    fun watchlistLikeAndCommentsChangeTheStandIn() {
        signIn()
        val title = server.state.titles.values.first { !it.series }
        val model = model(id = title.id)
        await(model.movie) { it != null }
        val messages = Collections.synchronizedList(mutableListOf<String>())
        model.addToWatchlist(title.id, { messages += it }, "add")
        assertTrue(await(model.movie) { it!!.isSavedByUser }!!.isSavedByUser)
        assertTrue(title.id in server.state.watchlists.getValue(1))

        runBlocking { LikePostAction(model, { messages += it }, title.id, "like")() }
        assertEquals("like", server.state.reactions(title.id)[1])
        val (likes, dislikes) = server.state.postLikes(title.id)
        assertTrue(model.movie.value!!.like, model.movie.value!!.like.startsWith("${(likes * 100f / (likes + dislikes)).roundToInt()}%"))

        runBlocking {
            model.postComment(title.id, { messages += it }, "great film", 5, true)
            val posted = server.state.comments.values.single { it.postId == title.id && it.content == "great film" }
            model.postComment(title.id, { messages += it }, "agreed", 0, false, posted.id)
            assertEquals(posted.id, server.state.comments.values.single { it.content == "agreed" }.parent)
            LikeCommentAction(model, { messages += it }, posted.id, "like")()
            assertEquals("like", server.state.comments.getValue(posted.id).reactions[1])
            // An empty comment is refused by the server, and its message is shown.
            model.postComment(title.id, { messages += it }, "", 0, false)
        }
        assertEquals("متن دیدگاه خالی است", messages.last())
    }
}
