package app.callbacks

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.mbti2.MbtiViewModel
import app.navigation.ComposableRoutes
import app.navigation.RouteActionHandler
import app.ui.ComposeScreenContent
import app.ui.compose.UiUtils
import com.lanterex.core.ui.navcontroller.MbtiRoute
import com.lanterex.core.ui.navcontroller.PagingMbtiRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a nested graph; [kind] 5 is the MBTI section (MbtiNavRoute): the test at MbtiRoute, whose
 * result card opens the type's titles (RouteActionHandler 12) at PagingMbtiRoute in this graph,
 * drawn by ComposableRoutes 4; a title opens on [navigator], the main graph.
 */
class NestedGraphBuilder(
    private val scope: CoroutineScope,
    private val nestedNavController: NavHostController,
    private val navigator: NavHostController,
    private val kind: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<MbtiRoute> {
            val viewModel: MbtiViewModel = hiltViewModel()
            val onType = remember(nestedNavController) { RouteActionHandler(scope, nestedNavController, 12) }
            ComposeScreenContent(viewModel.uiState.collectAsState().value, viewModel::selectOption, viewModel::submit) { onType(it.title) }
        }
        UiUtils.addAppSetupAction(builder, PagingMbtiRoute::class, composableLambdaInstance(-1623260789, true, ComposableRoutes(scope, navigator, 4)))
    }
}
