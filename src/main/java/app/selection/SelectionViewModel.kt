/*
 * Holds the paged titles for the search text carried by SearchPagingRoute. The route is decoded
 * once from the SavedStateHandle, and the state is built once from it: the route type's title, the
 * text, and the repository's search pager cached in the view model scope.
 */
package app.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.movielist.MovieListUiState
import com.lanterex.core.ui.navcontroller.SearchPagingRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The titles matching a typed query (SearchPagingRoute).
 */
class SelectionViewModel(
    repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<SearchPagingRoute>()

    /**
     * The MutableStateFlow is not kept, so this state is fixed for the view model's life.
     */
    val uiState: StateFlow<MovieListUiState> = MutableStateFlow(
        MovieListUiState(
            titleResId = route.type.titleResId,
            query = route.search,
            movies = repository.searchMoviesPager(route.search).cachedIn(viewModelScope)
        )
    ).asStateFlow()
}
