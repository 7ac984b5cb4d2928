package app.panel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.NavCallback
import app.model.UserModel
import com.lanterex.ui.panel.CommentRoute
import com.lanterex.ui.panel.DashBoardRoute
import com.lanterex.ui.panel.FavoriteRoute
import kotlinx.coroutines.CoroutineScope

/**
 * The panel's own graph: the dashboard and the pages its cards open. A title tapped in a page is
 * passed up as its id to onRequestOpenMovieClick.
 */
class PanelGraph(
    private val viewModel: PanelViewModel,
    private val accountState: State<UserModel?>,
    private val uiState: State<PanelScreenUiState>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onRequestOpenMovieClick: (String) -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<DashBoardRoute> {
            PanelDashboard(uiState.value, accountState.value, NavCallback(navController))
        }
        builder.composable<FavoriteRoute> {
            val favorites: FavoritesViewModel = hiltViewModel()
            FavoritesScreen(favorites) { movie -> onRequestOpenMovieClick(movie.id.toString()) }
        }
        builder.composable<CommentRoute>(content = CommentRouteScreen)
    }
}
