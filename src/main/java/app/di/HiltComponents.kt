/*
 * Builds the chain of Hilt components under the singleton AppComponent, from the retained
 * component down to one component per view model. ActivityRetainedComponentBuilderImpl makes an
 * ActivityRetainedComponentImpl, which hands out builders for ActivityComponentImpl. That
 * component reports which view-model classes Hilt serves and supplies a ViewModelComponentBuilder,
 * whose build gives a ViewModelComponentImpl. That last component's map turns a requested class
 * into a new view model, built from AppComponent providers and one SavedStateHandle. The singleton
 * component is passed down unchanged at each step, and a view-model builder must receive its
 * SavedStateHandle before build is called.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ads.AdsRepository
import app.data.MbtiRepository
import app.data.PaymentRepository
import app.playlist.api.PlaylistService
import app.settings.PreferencesRepository
import app.ui2.WelcomeViewModel
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.playlist.PlaylistRepository
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The components below the singleton [AppComponent], as Hilt would generate them: one retained
// component per activity (kept across configuration changes), the activity component, and a
// view-model component per view model, whose map holds every view model the screens obtain.

class ActivityRetainedComponentBuilderImpl(private val singletonComponent: AppComponent) : ActivityRetainedComponentBuilder {
    /**
     * The holder is not kept; the builder just returns itself so the call can be chained.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
    /**
     * Each build makes a new retained component over the same singleton component, with a
     * lifecycle of its own.
     */
    override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent)
}

/**
 * The retained component hands out activity-component builders and owns the retained lifecycle
 * returned to Hilt's manager.
 */
class ActivityRetainedComponentImpl(@JvmField val singletonComponent: AppComponent) :
    ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    /**
     * Created once per retained component, so every caller of getActivityRetainedLifecycle on this
     * instance gets the same object.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call returns a new builder; the activity passed to activity() is dropped, and build
     * ties the activity component to this retained component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: Activity): ActivityComponentBuilder = this
        override fun build(): ActivityComponent = ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponentImpl)
    }
}

/**
 * The activity component gives Hilt's default view-model factories the set of served classes and
 * the builder used to create a view-model component for each view model.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl
) : ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {

    /** The view models the Hilt factory creates (every other class goes to the default factory). */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> =
        ViewModelComponentImpl(singletonComponent, SavedStateHandle()).getHiltViewModelMap().keys.associateWith { true }

    /**
     * A fresh builder on each call, carrying the singleton and retained components down to the
     * view-model component.
     */
    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
        ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, 8)

    /**
     * Keys and builder are computed again on every call, so each internal factory gets its own key
     * map and its own builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), getViewModelComponentBuilder()
        )
}

/**
 * Collects the SavedStateHandle before build; calling build without first calling savedStateHandle
 * fails with a NullPointerException from the !! on the null handle.
 */
class ViewModelComponentBuilder(
    private val singletonComponent: AppComponent,
    private val activityRetainedComponent: ActivityRetainedComponentImpl,
    private val id: Int
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Uses apply, so it returns this builder for chaining; a second call replaces the handle set
     * by the first.
     */
    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }
    /**
     * The lifecycle is not stored; only the saved-state handle reaches the built component.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent, savedStateHandle!!)
}

/**
 * One instance is built per view model; it resolves that view model's dependencies through the
 * singleton component.
 */
class ViewModelComponentImpl(
    private val component: AppComponent,
    private val savedStateHandle: SavedStateHandle
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * These are getters, so the provider is asked only when a view model is constructed, not when
     * this component is; the cast throws ClassCastException if a provider yields another type.
     */
    private val users get() = component.userRepositoryProvider.get() as UserRepository
    private val movies get() = component.movieRepositoryProvider.get() as MovieRepository
    private val playlists get() = component.playlistRepositoryProvider.get() as PlaylistRepository
    private val payments get() = component.paymentRepositoryProvider.get() as PaymentRepository
    /**
     * The single handle given at construction, so every view model built here that takes a handle
     * receives this same one.
     */
    private val handle get() = savedStateHandle

    /**
     * Keyed by view-model class; the Provider lambdas run only when get() is called, so building
     * the map (as getViewModelKeys also does with an empty handle) creates no view model.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        WelcomeViewModel::class.java to Provider { WelcomeViewModel(users) },
        app.feed.MovieViewModel::class.java to Provider { app.feed.MovieViewModel(movies, playlists, users) },
        app.detail.DetailViewModel::class.java to Provider {
            // DetailViewModel is the only entry that also needs the ads repository, taken straight
            // from its provider.
            app.detail.DetailViewModel(movies, users, component.adsRepositoryProvider.get() as AdsRepository, handle)
        },
        app.movielist.MovieListViewModel::class.java to Provider { app.movielist.MovieListViewModel(movies, handle) },
        app.catalog.CatalogViewModel::class.java to Provider { app.catalog.CatalogViewModel(movies, handle) },
        app.archive.ArchiveViewModel::class.java to Provider { app.archive.ArchiveViewModel(movies, handle) },
        app.showcase.ShowcaseViewModel::class.java to Provider { app.showcase.ShowcaseViewModel(movies, handle) },
        app.selection.SelectionViewModel::class.java to Provider { app.selection.SelectionViewModel(movies, handle) },
        ui.actordetail.ActorDetailViewModel::class.java to Provider { ui.actordetail.ActorDetailViewModel(movies, handle) },
        app.mbti.paging.MbtiPagingViewModel::class.java to Provider { app.mbti.paging.MbtiPagingViewModel(movies, handle) },
        app.movie.AdvanceSearchViewModel::class.java to Provider { app.movie.AdvanceSearchViewModel(movies) },
        app.artist.ui.ArtistSearchViewModel::class.java to Provider { app.artist.ui.ArtistSearchViewModel(movies) },
        app.callbacks.ResultViewModel::class.java to Provider {
            // ResultViewModel gets the playlist service provider's object in place of the playlist
            // repository.
            app.callbacks.ResultViewModel(component.playlistServiceProvider.get() as PlaylistService, users, handle)
        },
        app.playlist2.PlayListDetailViewModel::class.java to Provider { app.playlist2.PlayListDetailViewModel(playlists, movies, handle) },
        app.playlist.PlaylistViewModel::class.java to Provider { app.playlist.PlaylistViewModel(playlists, users, movies) },
        app.panel.PanelViewModel::class.java to Provider { app.panel.PanelViewModel(users, movies) },
        app.panel.FavoritesViewModel::class.java to Provider { app.panel.FavoritesViewModel(users, movies) },
        app.comment.CommentViewModel::class.java to Provider { app.comment.CommentViewModel(users) },
        movie.RequestFilmViewModel::class.java to Provider { movie.RequestFilmViewModel(handle, users, movies) },
        app.payment.PaymentRequestViewModel::class.java to Provider { app.payment.PaymentRequestViewModel(payments, users, handle) },
        app.payment.PaymentViewModel::class.java to Provider { app.payment.PaymentViewModel(payments, users) },
        app.form.FieldViewModel::class.java to Provider { app.form.FieldViewModel(users) },
        app.auth.LoginViewModel::class.java to Provider { app.auth.LoginViewModel(users) },
        app.login.AuthViewModel::class.java to Provider { app.login.AuthViewModel(users, handle) },
        app.mbti.MbtiViewModel::class.java to Provider { app.mbti.MbtiViewModel(users) },
        app.mbti2.MbtiViewModel::class.java to Provider { app.mbti2.MbtiViewModel(component.mbtiRepositoryProvider.get() as MbtiRepository, handle) },
        app.blog.BlogListViewModel::class.java to Provider { app.blog.BlogListViewModel(movies) },
        app.profile.ProfileViewModel::class.java to Provider { app.profile.ProfileViewModel(users) },
        app.movie.ui2.BlogDetailViewModel::class.java to Provider { app.movie.ui2.BlogDetailViewModel(handle, users, movies) },
        app.search.SearchViewModel::class.java to Provider { app.search.SearchViewModel(movies) },
        app.details.DetailsViewModel::class.java to Provider { app.details.DetailsViewModel(users) },
        app.player.PlayerViewModel::class.java to Provider { app.player.PlayerViewModel(component.createPreferences()) },
    )

    /**
     * No view model here uses assisted injection, so the assisted map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
