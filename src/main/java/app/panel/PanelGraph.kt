package app.panel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.paging.compose.LazyPagingItems
import com.lanterex.data.api.user.MyRequestItemDto
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.requests.RequestForm
import movie.RequestFilmViewModel
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.NavCallback
import app.navigation.ComposableRouteBuilder
import app.model.UserModel
import com.lanterex.ui.panel.CommentRoute
import com.lanterex.ui.panel.DashBoardRoute
import com.lanterex.ui.panel.FavoriteRoute
import com.lanterex.ui.panel.PlayListRoute
import com.lanterex.ui.panel.RequestFilmRoute
import kotlinx.coroutines.CoroutineScope

/**
 * The panel's own graph: the dashboard and the pages its cards open (favourites, comments, my
 * lists, film requests). A title tapped in a page is passed up as its id to
 * onRequestOpenMovieClick.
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
        builder.composable<PlayListRoute> { ComposableRouteBuilder(context, 1).Content(this, it) }
        builder.composable<RequestFilmRoute> {
            val request: RequestFilmViewModel = hiltViewModel()
            val types by request.typeFlow.collectAsState()
            val isLoading by request.requestState.collectAsState()
            val filter by request.filterFlow.collectAsState()
            val requests = request.userRequests.collectAsLazyPagingItems()
            val onSubmit = remember(request) { MediaSubmitHandler(request, scope, context) }
            RequestForm(types, isLoading, filter, requests as LazyPagingItems<MyRequestItemDto>, Modifier, onSubmit)
        }
    }
}
