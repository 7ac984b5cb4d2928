/*
 * Registers four routes on the graph builder it is invoked with. Each route string is paired with
 * a composable lambda instance that wraps a content class. That class holds the callbacks and
 * screens its route needs, so the constructor's many parameters simply fan out to those classes.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.blog.ui.ScreenContent
import app.navigation.ScreenLambda
import app.state.AppState
import app.store.DetailScreenLambda
import app.ui.compose.UiUtils

/**
 * مسیرهای NavHost: home، search، section و panel.
 */
class AppNavGraph(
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
    private val onDeleteTap: () -> Unit,
    private val profileScreen: (Any?) -> Unit,
    private val sectionContent: (Any?) -> Unit,
    private val panelContent: (Any?) -> Unit,
    private val detailContent: (Any?) -> Unit,
    private val dataSource: WelcomeViewModel,
    private val onRetry: () -> Unit,
    private val navController: NavHostController,
    private val context: Context
) : (NavGraphBuilder) -> Unit {

    /**
     * The "home" string here must match the navigate call in WelcomeNavigator.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Home receives the app state and the full set of tap handlers and screens; searchScreen
        // is also handed to the search and panel routes, so changing its behaviour affects all
        // three.
        UiUtils.addKeyedAppSetupAction(builder, "home", composableLambdaInstance(1573140857, true, HomeRouteContent(
            appState, homeScreen,
            onHomeTap, onSearchTap, onSectionTap, onPanelTap, onItemTap,
            onMenuTap, onShareTap, searchScreen, sectionScreen, panelScreen,
            detailScreen, onBackTap, onCloseTap, onOpenTap, onSaveTap, onDeleteTap
        )))
        // Search shows searchScreen together with profileScreen.
        UiUtils.addKeyedAppSetupAction(builder, "search", composableLambdaInstance(1764009520, true, ScreenContent(
            searchScreen, profileScreen
        )))
        UiUtils.addKeyedAppSetupAction(builder, "section", composableLambdaInstance(-73472783, true, ScreenLambda(
            sectionContent, panelContent, detailContent, 9
        )))
        // Only the panel route receives the view model, nav controller and context.
        UiUtils.addKeyedAppSetupAction(builder, "panel", composableLambdaInstance(-1910955086, true, DetailScreenLambda(
            dataSource, searchScreen, onRetry, navController, context, 5
        )))
    }
}
