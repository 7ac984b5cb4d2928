/*
 * Registers the panel's destinations on a NavGraphBuilder, and is itself a function from builder
 * to Unit so it can be passed wherever a graph-building lambda is expected. Dashboard data comes
 * from the shared PanelViewModel that the graph holds. Favourites and film requests instead each
 * get a Hilt view model scoped to their own destination. The graph passes taps that open a title
 * outward through onRequestOpenMovieClick rather than navigating itself.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.login.NavCallback
import app.model.Movie
import app.model.UserModel
import app.navigation.ComposableRouteBuilder
import app.ui.requests.RequestForm
import com.lanterex.data.api.user.MyRequestItemDto
import com.lanterex.ui.panel.CommentRoute
import com.lanterex.ui.panel.DashBoardRoute
import com.lanterex.ui.panel.FavoriteRoute
import com.lanterex.ui.panel.PlayListRoute
import com.lanterex.ui.panel.RequestFilmRoute
import kotlinx.coroutines.CoroutineScope
import movie.RequestFilmViewModel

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
    private val onRequestOpenMovieClick: (Any?) -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<DashBoardRoute> {
            // LaunchedEffect(Unit) runs once each time this destination enters composition, so
            // coming back to the dashboard refetches its counts.
            LaunchedEffect(Unit) { viewModel.reload() }
            AccountScreen(uiState.value, Modifier, NavCallback(navController))
        }
        builder.composable<FavoriteRoute> {
            val favorites: FavoritesViewModel = hiltViewModel()
            // Keyed on the view model, so the section and its paging flow survive recomposition;
            // the count is passed as 0 here.
            val section = remember(favorites) { FavoriteItem(value = 0, favorites = favorites.favorites) }
            // Edit removes the single tapped movie, which reloads the list; save hands the movie's
            // id to the caller to open it.
            GridSection(
                section,
                Modifier,
                onEdit = { movie -> favorites.remove(listOf(movie as Movie)) },
                onSave = { movie -> onRequestOpenMovieClick((movie as Movie).id) }
            )
        }
        builder.composable<CommentRoute>(content = CommentRouteScreen)
        builder.composable<PlayListRoute> { ComposableRouteBuilder(context, 1).Content(this, it) }
        builder.composable<RequestFilmRoute> {
            val request: RequestFilmViewModel = hiltViewModel()
            val years by request.typeFlow.collectAsState()
            val isLoading by request.requestState.collectAsState()
            val filter by request.filterFlow.collectAsState()
            val requests = request.userRequests.collectAsLazyPagingItems()
            // Keyed on the view model, so one submit handler is built per request view model
            // rather than on every recomposition.
            val onSubmit = remember(request) { MediaSubmitHandler(request, scope, context) }
            @Suppress("UNCHECKED_CAST")
            RequestForm(years, isLoading, filter, requests as LazyPagingItems<MyRequestItemDto>, Modifier, onSubmit)
        }
    }
}
