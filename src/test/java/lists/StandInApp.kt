package lists

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.data.PaymentRepository
import app.datastore.dataStore
import app.di.AppComponent
import app.movie.api.MovieApiService
import app.playlist.api.PlaylistService
import app.user.UserRepository
import com.lanterex.data.api.user.LoginRequest
import com.lanterex.data.repository.movie.MovieRepositoryImpl
import com.lanterex.data.repository.playlist.PlaylistRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/**
 * A stand-in server with the app pointed at it and signed out (the app's one DataStore outlives a
 * test), the app's repositories from its DI component, and helpers to sign in, wait on the main
 * looper and read a pager. Build it before a MainActivity rule starts the activity.
 */
class StandInApp {
    val server: StandInServer = StandInServer.start(0).also { ConfigLambda.baseUrl = it.baseUrl }
    val context: Context = ApplicationProvider.getApplicationContext()
    val component = AppComponent(ApplicationContextModule(context))

    val playlistService by lazy { component.playlistServiceProvider.get() as PlaylistService }
    val movieApi by lazy { component.movieApiProvider.get() as MovieApiService }
    val movies by lazy { component.movieRepositoryProvider.get() as MovieRepositoryImpl }
    val users by lazy { component.userRepositoryProvider.get() as UserRepository }
    val playlists by lazy { component.playlistRepositoryProvider.get() as PlaylistRepository }
    val payments by lazy { component.paymentRepositoryProvider.get() as PaymentRepository }

    init {
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    /** Signs the stand-in's demo user in through the app's login, its captcha answered. */
    fun signIn(): StandInApp {
        val response = runBlocking { users.login(LoginRequest("demo", "demo1234", "demo", solveCaptcha(users.generateCaptcha("demo")))) }
        check(response.success) { response.message }
        return this
    }

    /** Answers the stand-in's captcha question, "a + b = ?" or "a - b = ?". */
    fun solveCaptcha(question: String): String {
        val (a, op, b) = question.split(" ")
        return (if (op == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()).toString()
    }

    fun stop() = server.stop()

    /** Runs the main looper until [done] holds (view models answer on it). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Collects a pager as a list on screen does and returns the items of its first load, none if that page is empty; a failed load throws. */
    fun <T : Any> load(flow: Flow<PagingData<T>>): List<T> {
        var loaded = false
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
                loaded = true
            }
        }
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        try {
            await("first page") { presenter.loadStateFlow.value?.refresh.let { it is LoadState.Error || loaded && it !is LoadState.Loading } }
            (presenter.loadStateFlow.value?.refresh as? LoadState.Error)?.let { throw it.error }
        } finally {
            job.cancel()
        }
        return presenter.snapshot().items
    }
}

/** Waits until a node with [text] shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Lets MainActivity pass its splash to the main screen and picks [item] from the main screen's menu. */
fun ComposeTestRule.openFromMenu(item: String) {
    mainClock.advanceTimeBy(3_000)
    waitForText("خانه")
    onNodeWithContentDescription("منو").performClick()
    onNodeWithText(item).performScrollTo().performClick()
}

/** Scrolls the screen's outer vertical list to the node [matcher] finds. */
fun ComposeTestRule.scrollTo(matcher: SemanticsMatcher) =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0].performScrollToNode(matcher)

/** Waits until the screen's outer vertical list can be scrolled to a node with [text]. */
fun ComposeTestRule.scrollToText(text: String) = waitUntil(10_000) { runCatching { scrollTo(hasText(text)) }.isSuccess }
