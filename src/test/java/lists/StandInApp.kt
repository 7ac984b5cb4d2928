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
import app.datastore.dataStore
import app.movie.api.MovieApiService
import app.playlist.api.PlaylistService
import app.user.UserRepository
import app.user.serializers.UserApiService
import com.lanterex.data.api.user.LoginRequest
import com.lanterex.data.repository.movie.MovieRepositoryImpl
import com.lanterex.data.repository.playlist.PlaylistRepository
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import payment.PaymentApi
import stubs.StandInServer

/**
 * The app's repositories over the app's Ktor client set up as the app does (ConfigLambda 9–11),
 * pointed at a stand-in server; with helpers to wait on the main looper and to read a pager.
 */
class StandInApp {
    val server: StandInServer = StandInServer.start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    private val client: HttpClient

    init {
        ConfigLambda.baseUrl = server.baseUrl
        val json = Json(builderAction = ConfigLambda(9))
        client = HttpClient {
            defaultRequest(ConfigLambda(10))
            install(HttpTimeout, ConfigLambda(11))
            install(ContentNegotiation) { json(json) }
        }
    }

    val playlistService = PlaylistService(client)
    val movieApi = MovieApiService(client)
    val movies = MovieRepositoryImpl(movieApi)
    val users = UserRepository(context.dataStore, UserApiService(client), context)
    val playlists = PlaylistRepository(playlistService, context)
    val payments = PaymentRepository(PaymentApi(client))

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
