package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.WelcomeViewModel
import app.user.UserRepository
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The components below the singleton [AppComponent], as Hilt would generate them: one retained
// component per activity (kept across configuration changes), the activity component, and a
// view-model component per view model, whose map holds every view model the screens obtain.

class ActivityRetainedComponentBuilderImpl(private val singletonComponent: AppComponent) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
    override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent)
}

class ActivityRetainedComponentImpl(@JvmField val singletonComponent: AppComponent) :
    ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: Activity): ActivityComponentBuilder = this
        override fun build(): ActivityComponent = ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponentImpl)
    }
}

class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl
) : ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {

    /** The view models the Hilt factory creates (every other class goes to the default factory). */
    fun getViewModelKeys(): Map<Class<*>, Boolean> =
        ViewModelComponentImpl(singletonComponent, SavedStateHandle()).getHiltViewModelMap().keys.associateWith { true }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, 8)
        )
}

class ViewModelComponentBuilder(
    private val singletonComponent: AppComponent,
    private val activityRetainedComponent: ActivityRetainedComponentImpl,
    private val id: Int
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent, savedStateHandle!!)
}

class ViewModelComponentImpl(
    private val app: AppComponent,
    private val savedStateHandle: SavedStateHandle
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    private val userRepository get() = app.userRepositoryProvider.get() as UserRepository

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        WelcomeViewModel::class.java to Provider { WelcomeViewModel(userRepository) },
    )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
