package com.lanterex.data

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.di.AppComponent
import app.model.UserModel
import app.user.UserRepository
import app.user.serializers.UserApiService
import com.lanterex.data.api.user.LoginRequest
import com.lanterex.data.api.user.RegisterRequest
import com.lanterex.data.repository.movie.MovieRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import java.io.File

/** The app's singleton graph against the stand-in: account, captcha login and the movie lists. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var server: StandInServer
    private lateinit var component: AppComponent
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        ConfigLambda.baseUrl = server.baseUrl
        component = AppComponent(ApplicationContextModule(context))
    }

    @After
    fun tearDown() = server.stop()

    /** "a + b = ?" or "a - b = ?", as the captcha asks it. */
    private fun solve(question: String): String {
        val (a, op, b) = Regex("""(\d+)\s*([+-])\s*(\d+)""").find(question)!!.destructured
        return (if (op == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()).toString()
    }

    @Test
    fun registerLogInWithCaptchaAndReadMovies() = runBlocking {
        val users = component.userRepositoryProvider.get() as UserRepository
        val registered = users.register(RegisterRequest("sara", "sara@example.com", "secret7", "secret7", mbtiTypeCode = "INFP"))
        assertEquals(201, registered.status)
        assertEquals("sara", users.observeUser().first()?.name)

        // The captcha is asked for a key, and the login names the same key with the answer.
        val key = "42"
        val login = users.login(LoginRequest("sara", "secret7", key, solve(users.generateCaptcha(key))))
        assertTrue(login.message, login.success)
        val user = users.observeUser().first()!!
        assertEquals(registered.userId, user.id)
        assertEquals("INFP", user.mbti)
        assertEquals(login.sessionToken, user.session_token)

        val movies = component.movieRepositoryProvider.get() as MovieRepository
        val latest = movies.getLatestMovies()
        assertTrue(latest.isNotEmpty())
        val detail = movies.getMovieDetail(latest.first().id)!!
        assertEquals(latest.first().id, detail.id)
        assertEquals(latest.first().title, detail.title)
    }

    @Test
    fun noStoredUserMeansSignedOut() = runBlocking {
        val file = File(context.cacheDir, "signed_out.preferences_pb")
        val store = PreferenceDataStoreFactory.create { file }
        val users = UserRepository(store, component.apiServiceProvider.get() as UserApiService, context)
        assertNull(users.observeUser().first())
        users.saveUser(UserModel(id = 7, profileUrl = "", email = "a@example.com", name = "a"))
        assertNotNull(users.observeUser().first())
    }
}
