package lists

import android.content.Context
import android.os.Looper
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.data.PaymentRepository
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
 * The app's repositories from its DI component, pointed at a stand-in server; with helpers to wait
 * on the main looper and to read a pager.
 */
class StandInApp {
    val server: StandInServer = StandInServer.start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    private val component = AppComponent(ApplicationContextModule(context).also { ConfigLambda.baseUrl = server.baseUrl })

    val playlistService = component.playlistServiceProvider.get() as PlaylistService
    val movieApi = component.movieApiProvider.get() as MovieApiService
    val movies = component.movieRepositoryProvider.get() as MovieRepositoryImpl
    val users = component.userRepositoryProvider.get() as UserRepository
    val playlists = component.playlistRepositoryProvider.get() as PlaylistRepository
    val payments = component.paymentRepositoryProvider.get() as PaymentRepository

    /** Signs the stand-in's demo user in through the app's login (captcha answered). */
    fun signIn(): StandInApp {
        val (a, op, b) = runBlocking { users.generateCaptcha("demo") }.split(" ")
        val answer = if (op == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()
        runBlocking { users.login(LoginRequest("demo", "demo1234", "demo", answer.toString())) }
        return this
    }

    fun stop() = server.stop()

    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Collects a pager as a list on screen does and returns the items of its first load. */
    fun <T : Any> load(flow: Flow<PagingData<T>>): List<T> {
        var loaded = false
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
                loaded = true
            }
        }
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        await("first page") { loaded && presenter.loadStateFlow.value?.refresh !is LoadState.Loading }
        job.cancel()
        return presenter.snapshot().items
    }
}
