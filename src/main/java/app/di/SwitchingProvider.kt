/*
 * Builds each singleton of the application graph on demand. AppComponent wraps one
 * SwitchingProvider per binding in a caching provider, so the branch for an id runs the first time
 * that binding is requested. Branches get their dependencies through the component's other
 * providers instead of constructing them. A request therefore cascades along the chain: a
 * repository pulls its API service, which pulls the shared HttpClient. The application Context
 * comes from the component's context module each time a branch needs it. An unknown id throws an
 * AssertionError carrying that id.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import app.ads.AdsRepository
import app.ads.repository.AdsRepositoryImpl
import app.callbacks.ConfigLambda
import app.datastore.dataStore
import app.mbti.MbtiApi
import app.data.MbtiRepository
import app.movie.api.MovieApi
import app.movie.api.MovieApiService
import app.playlist.api.PlaylistService
import com.lanterex.data.repository.playlist.PlaylistRepository
import app.preferences.ApplicationPreferencesSerializer
import app.preferences.PlayerPreferencesSerializer
import app.store.RefreshCallback
import app.user.UserRepository
import app.user.serializers.UserApiService
import com.kargadan.nextplayer.core.database.MediaDatabase
import com.lanterex.data.repository.movie.MovieRepositoryImpl
import com.lanterex.core.download.DownloadManagerImpl
import com.lanterex.core.download.NotificationController
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import io.ktor.client.HttpClient
import java.io.File
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import payment.PaymentApi
import app.data.PaymentRepository

/**
 * Creates the binding selected by [id]; [AppComponent] wraps each instance in a double-checked provider.
 */
class SwitchingProvider<T>(
    val component: AppComponent,
    val id: Int
) : Provider<T> {
    /**
     * The when expression yields Any and is cast to T unchecked. A wrong type shows up only where
     * a caller casts the result again, as AppComponent and the branches below do.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (id) {
            0 -> {
                // The first request for id 0 resolves ids 1 and 2, and id 2 resolves id 3. So the
                // first UserRepository request also builds the Preferences store, the API service
                // and the HTTP client.
                val dataStore     = component.dataStoreProvider.get() as DataStore<Preferences>
                val apiService    = component.apiServiceProvider.get() as UserApiService
                val appContext    = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)

                UserRepository(dataStore, apiService, appContext)
            }

            1 -> {
                val ctx = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                ctx.dataStore
            }

            2 -> {
                val client = component.httpClientProvider.get() as HttpClient
                UserApiService(client)
            }

            3 -> {
                // One Json instance is configured once and passed to ContentNegotiation, so every
                // call through this client encodes and decodes with the same settings. Default
                // request values and timeouts come from the ConfigLambda arguments.
                val json = Json(builderAction = ConfigLambda(9))
                HttpClient {
                    defaultRequest(ConfigLambda(10))
                    install(HttpTimeout, ConfigLambda(11))
                    install(ContentNegotiation) {
                        json(json)
                    }
                }
            }

            // Each repository id sits one below the API id it reads: 4 reads 5, 6 reads 7, 8 reads
            // 9, 10 reads 11 and 12 reads 13. Each of those API ids reads the shared client from
            // id 3.
            4 -> {
                val movieApi = component.movieApiProvider.get() as MovieApi
                MovieRepositoryImpl(movieApi)
            }

            5 -> {
                val client = component.httpClientProvider.get() as HttpClient
                MovieApiService(client)
            }

            6 -> {
                val adsApi = component.adsRepositoryProvider.get() as AdsRepository
                AdsRepositoryImpl(adsApi)
            }

            7 -> {
                val client = component.httpClientProvider.get() as HttpClient
                AdsRepository(client)
            }

            // Unlike the other repositories, the playlist repository also needs the application
            // Context.
            8 -> {
                val playlistService = component.playlistServiceProvider.get() as PlaylistService
                val appContext      = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                PlaylistRepository(playlistService, appContext)
            }

            9 -> {
                val client = component.httpClientProvider.get() as HttpClient
                PlaylistService(client)
            }

            10 -> {
                // Reuse the same instance created in AppComponent
                val mbtiApi = component.mbtiApiProvider.get() as MbtiApi
                MbtiRepository(mbtiApi)
            }

            11 -> {
                // Use the same shared Ktor client
                val client = component.httpClientProvider.get() as HttpClient
                MbtiApi(client)
            }

            12 -> {
                val paymentApi = component.paymentApiProvider.get() as PaymentApi
                PaymentRepository(paymentApi)
            }

            13 -> {
                val client = component.httpClientProvider.get() as HttpClient
                PaymentApi(client)
            }

            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                // Room applies the 1-to-2 and 2-to-3 migrations in sequence, so a version-1
                // database reaches version 3 through both. A version step with no listed migration
                // makes Room drop and recreate the tables, and the stored data is lost. Caching
                // keeps a single open database per component.
                Room
                    .databaseBuilder(context, MediaDatabase::class.java, "media_db")
                    .addMigrations(MediaDatabase.MIGRATION_1_2, MediaDatabase.MIGRATION_2_3)
                    .fallbackToDestructiveMigration()
                    .build()
            }

            15 -> {
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                // The new scope keeps the application scope's SupervisorJob but replaces its
                // dispatcher with IO, because the right side of + overrides the same key.
                // DataStore file work therefore runs on IO and stops when the application scope is
                // cancelled.
                val io = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(io)
                val coroutineScope = component.scopeProvider.get() as CoroutineScope
                // DataStore allows one active instance per file, and the caching around this
                // provider keeps it to one per component. The file comes from RefreshCallback with
                // argument 4, cast to a function returning File.
                DataStoreFactory.create(
                    serializer = ApplicationPreferencesSerializer,
                    scope = CoroutineScope(coroutineScope.coroutineContext + io),
                    produceFile = RefreshCallback(appContext, 4) as () -> File
                )
            }

            16 -> {
                // Application-wide scope on the default dispatcher
                val defaultDispatcher = Dispatchers.Default
                Preconditions.checkNotNullFromProvides(defaultDispatcher)
                // With a SupervisorJob, a failure in one child, such as one preference store's
                // work, does not cancel the scope or its other children.
                CoroutineScope(SupervisorJob() + defaultDispatcher)
            }

            17 -> {
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                val io = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(io)
                val coroutineScope = component.scopeProvider.get() as CoroutineScope
                // Same construction as id 15, but with the player serializer and argument 3 for
                // the file callback.
                DataStoreFactory.create(
                    serializer = PlayerPreferencesSerializer,
                    scope = CoroutineScope(coroutineScope.coroutineContext + io),
                    produceFile = RefreshCallback(appContext, 3) as () -> File
                )
            }

            18 -> {
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                // Id 19 is resolved first, so the download manager and direct readers of
                // notificationControllerProvider share one NotificationController.
                val notifications = component.notificationControllerProvider.get() as NotificationController
                DownloadManagerImpl(appContext, notifications)
            }

            19 -> {
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
                NotificationController(appContext)
            }

            else -> throw AssertionError(id)
        } as T
    }
}
