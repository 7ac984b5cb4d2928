package activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Base of the app's activities: the default view-model factory is the one the activity builds in
 * [getViewModelProviderFactory] around the framework's own ([viewModelLazy]).
 */
abstract class BaseActivity : ComponentActivity() {

    @JvmField
    val viewModelLazy: Lazy<ViewModelProvider.Factory> = lazy { super.defaultViewModelProviderFactory }

    abstract fun getViewModelProviderFactory(): ViewModelProvider.Factory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getViewModelProviderFactory()

    fun createStateValue(): CreationExtras = defaultViewModelCreationExtras
}
