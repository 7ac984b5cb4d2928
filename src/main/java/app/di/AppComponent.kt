/*
 * Holds the application-wide singletons. Each binding is a field that wraps a SwitchingProvider,
 * keyed by an integer id, in a DoubleCheck provider. The first get() on a field builds the object,
 * and every later call returns that same instance. SwitchingProvider reaches back through this
 * component to fetch its dependencies from the other fields, so shared objects such as the HTTP
 * client and the database exist once. createDaos and createPreferences assemble uncached objects
 * from those cached instances. The builder methods hand this component to activity-retained and
 * service subcomponents.
 */
package app.di

import androidx.datastore.core.DataStore
import app.datasource.AppPreferencesDataSource
import app.datasource.PlayerPreferencesDataSource
import app.settings.PreferencesRepository
import com.kargadan.nextplayer.core.data.MediaRepository
import com.kargadan.nextplayer.core.database.MediaDatabase
import com.kargadan.nextplayer.core.model.ApplicationPreferences
import com.kargadan.nextplayer.core.model.PlayerPreferences
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * SwitchingProvider reads the context module whenever a binding needs the application Context.
 */
class AppComponent(
    val appContextHolder: ApplicationContextModule
) : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    val selfComponent: AppComponent = this

    /**
     * Each call returns a new builder that receives this component, so the subcomponents it builds
     * can reach the singletons held here.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentBuilderImpl(this)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilderImpl(this)

    /** No build flag disables the fragment context fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Field ids do not follow declaration order; only the id picks the branch in
     * SwitchingProvider.get. No provider is invoked during construction, so a binding may depend
     * on a field declared after it. For example, userRepositoryProvider (id 0) reaches
     * dataStoreProvider (id 1) and apiServiceProvider (id 2), and id 2 then reaches
     * httpClientProvider (id 3).
     */
    val dataStoreProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 1))

    /**
     * The network bindings with ids 2, 5, 7, 9, 11 and 13 all read this provider, so they share
     * one HttpClient.
     */
    val httpClientProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 3))

    val apiServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 2))

    val userRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))

    val movieApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))

    val movieRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))

    val adsRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 7))

    val adsRepositoryImplProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 6))

    val playlistServiceProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 9))

    val playlistRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 8))

    val mbtiApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 11))

    val mbtiRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 10))

    val paymentApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 13))

    val paymentRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 12))

    /**
     * createDaos reads this provider three times, and caching makes all three reads return the
     * same MediaDatabase.
     */
    val databaseProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 14))

    /**
     * Both preference DataStores (ids 15 and 17) run in a scope built from this one, so cancelling
     * it also stops their work.
     */
    val scopeProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 16))

    val applicationPreferencesProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))

    val preferencesProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 17))

    val downloadManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))

    /**
     * Id 18 takes its controller from here, so the download manager uses the same
     * NotificationController as any other reader of this field.
     */
    val notificationControllerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 19))

    /**
     * Builds the DAO holder from the playlist, history and media DAOs of the media database.
     */
    fun createDaos(): MediaRepository {
        // checkNotNullFromProvides throws a NullPointerException if a DAO accessor returns null,
        // so MediaRepository is never built with a missing DAO.
        val playlistDb = databaseProvider.get() as MediaDatabase
        val playlistDao = playlistDb.getPlaylistDao()
        Preconditions.checkNotNullFromProvides(playlistDao)
        val historyDb = databaseProvider.get() as MediaDatabase
        val historyDao = historyDb.historyDao
        Preconditions.checkNotNullFromProvides(historyDao)
        val mediaDb = databaseProvider.get() as MediaDatabase
        val mediaDao = mediaDb.getMediaDao()
        Preconditions.checkNotNullFromProvides(mediaDao)
        // Nothing caches this result: every call creates a new MediaRepository over the same three
        // DAOs.
        return MediaRepository(playlistDao, historyDao, mediaDao)
    }

    /**
     * Builds the preferences repository from the application and player preference stores.
     */
    @Suppress("UNCHECKED_CAST")
    fun createPreferences(): PreferencesRepository {
        // Because of erasure, the cast checks only for DataStore at runtime. The element type is
        // assumed from id 15's serializer.
        val appStore = applicationPreferencesProvider.get() as DataStore<ApplicationPreferences>
        val appPrefs = AppPreferencesDataSource(appStore)
        val playerStore = preferencesProvider.get() as DataStore<PlayerPreferences>
        // This data source receives its store through properties instead of a constructor. Both
        // the store and its data flow are set here before the source is passed to
        // PreferencesRepository.
        val playerPrefs = PlayerPreferencesDataSource()
        playerPrefs.preferencesDataStore = playerStore
        playerPrefs.preferencesFlow = playerStore.data
        // Each call returns a new repository, but both stores behind it are singletons, so every
        // instance sees the same preference data.
        return PreferencesRepository(appPrefs, playerPrefs)
    }
}
