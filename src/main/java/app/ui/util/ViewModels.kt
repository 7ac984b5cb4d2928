package app.ui.util

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.util2.invokeComposable

/**
 * The view model of [modelClass] held by [owner], made by [factory] with [extras] on first use:
 * lifecycle-viewmodel-compose's viewModel() called with an explicit composer.
 */
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer
): VM = composer.invokeComposable {
    androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras)
}
