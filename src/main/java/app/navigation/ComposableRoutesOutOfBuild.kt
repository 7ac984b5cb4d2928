package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.SearchScreen
import app.ui.util2.invokeComposable
import kotlinx.coroutines.CoroutineScope

/**
 * ComposableRoutes' id 3 (the MBTI type list over SearchScreen): no route of the main graph and no
 * nested graph builder uses it, and SearchScreen exists nowhere. Out of the build.
 */
class ComposableRoutesOutOfBuild(
    @JvmField val navigator: CoroutineScope,
    @JvmField val backStack: NavHostController,
    @JvmField val id: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        when (id) {
            3 -> {
                val currentComposer = composer as Composer
                // No view model here. SearchScreen receives only the cached RouteActionHandler with
                // tag 3, and null for its first two arguments.
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(navigator)
                val changed = navigatorChanged or currentComposer.changedInstance(backStack)
                var cachedNavigate = currentComposer.rememberedValue()
                if (changed || cachedNavigate === Composer.Empty) {
                    cachedNavigate = RouteActionHandler(navigator, backStack, 3)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val searchCallback = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.invokeComposable { SearchScreen(null, null, searchCallback) }
                return
            }
        }
    }
}
