package app.login

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.di.AppComponent
import app.user.UserRepository
import com.lanterex.data.api.user.LoginRequest
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The app's DI component, its HTTP client pointed at [server]. */
fun appComponent(server: StandInServer): AppComponent {
    ConfigLambda.baseUrl = server.baseUrl
    return AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
}

/** Runs the main looper until [done] holds (view models answer on it). */
fun await(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Answers the stand-in's captcha question, "a + b = ?" or "a - b = ?". */
fun solveCaptcha(question: String): String {
    val (a, op, b) = question.split(" ")
    return (if (op == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()).toString()
}

/** Logs the seeded user "demo" in through the repository, as the login card does. */
fun logInDemo(repository: UserRepository) = runBlocking {
    val question = repository.generateCaptcha("test-session")
    check(repository.login(LoginRequest("demo", "demo1234", "test-session", solveCaptcha(question))).success)
}

/** The items of the first page a paged flow gives. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T : Any> loaded(flow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<T>>): List<T> {
    val presenter = object : androidx.paging.PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: androidx.paging.PagingDataEvent<T>) {}
    }
    val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { presenter.collectFrom(flow.first()) }
    await("page") { presenter.size > 0 }
    job.cancel()
    return presenter.snapshot().items
}
