/*
 * Renders the home route by forwarding its stored app state, screens and tap handlers to the home
 * screen layout. The only value it adds is a do-nothing content callback. That callback is
 * remembered once per composition position, so the same instance is passed on every recomposition.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.UrlUtils
import app.state.AppState

/**
 * محتوای مسیر home: [UrlUtils.HomeScreenLayout] با callbackهای گراف.
 */
class HomeRouteContent(
    private val appState: AppState,
    private val homeScreen: (Any?) -> Unit,
    private val onHomeTap: () -> Unit,
    private val onSearchTap: () -> Unit,
    private val onSectionTap: () -> Unit,
    private val onPanelTap: () -> Unit,
    private val onItemTap: () -> Unit,
    private val onMenuTap: () -> Unit,
    private val onShareTap: () -> Unit,
    private val searchScreen: (Any?) -> Unit,
    private val sectionScreen: (Any?) -> Unit,
    private val panelScreen: (Any?) -> Unit,
    private val detailScreen: (Any?) -> Unit,
    private val onBackTap: () -> Unit,
    private val onCloseTap: () -> Unit,
    private val onOpenTap: () -> Unit,
    private val onSaveTap: () -> Unit,
    private val onDeleteTap: () -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // کش لوکال در composition
        composer.startReplaceGroup(1849434622)
        // No key is compared, so the lambda is created only when the slot is empty on first
        // composition and reused afterwards.
        var cachedParamContent = composer.rememberedValue()
        if (cachedParamContent == Composer.Empty) {
            // The no-op ignores any argument it receives.
            cachedParamContent = { _: Any? -> }
            composer.updateRememberedValue(cachedParamContent)
        }
        composer.endReplaceGroup()
        // The remembered value is untyped, so it is cast back to the callback type before the
        // call.
        UrlUtils.HomeScreenLayout(
            null,
            appState,
            cachedParamContent as (Any?) -> Unit,
            homeScreen,
            onHomeTap,
            onSearchTap,
            onSectionTap,
            onPanelTap,
            onItemTap,
            onMenuTap,
            onShareTap,
            searchScreen,
            sectionScreen,
            panelScreen,
            detailScreen,
            onBackTap,
            onCloseTap,
            onOpenTap,
            onSaveTap,
            onDeleteTap,
            composer,
            432
        )
    }
}
