package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.mbti2.MbtiViewModel
import app.navigation.ComposableRoutes
import app.navigation.RouteActionHandler
import app.theme.AppColors
import app.ui.ComposeScreenContent
import app.ui.components.AppButton
import app.ui.compose.UiUtils
import com.lanterex.R
import com.lanterex.core.ui.navcontroller.MbtiRoute
import com.lanterex.core.ui.navcontroller.PagingMbtiRoute
import kotlinx.coroutines.CoroutineScope
import com.lanterex.ui.login.MbtiRoute as MbtiTestRoute

/**
 * Builds a nested graph; [kind] 5 is the MBTI section (MbtiNavRoute): its start, MbtiRoute, is the
 * type list (ComposableRoutes 3), whose tapped type opens the type's titles (RouteActionHandler 3)
 * at PagingMbtiRoute in this graph, drawn by ComposableRoutes 4; a title opens on [navigator], the
 * main graph. Above the list, the test's button opens the MBTI test (MbtiTestRoute, the route its
 * view model reads the gender from; the default wording), whose result card opens the type's titles
 * (RouteActionHandler 12).
 */
class NestedGraphBuilder(
    private val scope: CoroutineScope,
    private val nestedNavController: NavHostController,
    private val navigator: NavHostController,
    private val kind: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<MbtiRoute> { entry ->
            val typeList = remember(nestedNavController) { ComposableRoutes(scope, nestedNavController, 3) }
            val contentScope = this
            Column(Modifier.fillMaxSize().background(AppColors.Background)) {
                AppButton(stringResource(R.string.start_mbti), Modifier.fillMaxWidth().padding(12.dp)) {
                    nestedNavController.navigate(MbtiTestRoute("مرد"))
                }
                Box(Modifier.weight(1f)) { typeList(contentScope, entry, currentComposer, 0) }
            }
        }
        builder.composable<MbtiTestRoute> {
            val viewModel: MbtiViewModel = hiltViewModel()
            val onType = remember(nestedNavController) { RouteActionHandler(scope, nestedNavController, 12) }
            ComposeScreenContent(viewModel.uiState.collectAsState().value, viewModel::selectOption, viewModel::submit) { onType(it.title) }
        }
        UiUtils.addAppSetupAction(builder, PagingMbtiRoute::class, composableLambdaInstance(-1623260789, true, ComposableRoutes(scope, navigator, 4)))
    }
}
