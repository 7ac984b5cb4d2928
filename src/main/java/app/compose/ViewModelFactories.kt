package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.ui.util2.invokeComposable

/**
 * The Hilt view-model factory of a navigation destination, as hiltViewModel() makes it: a back
 * stack entry gets one scoped to it; any other owner gets null (its default factory is used).
 */
fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
    if (owner is NavBackStackEntry) {
        HiltViewModelFactory(composer.invokeComposable { LocalContext.current }, owner)
    } else {
        null
    }
