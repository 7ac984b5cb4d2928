/*
 * Builds one fixed state from the genre route: the genre's title resource and its paged films,
 * cached in viewModelScope so new collectors share the pages already loaded.
 */
package app.catalog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.movielist.MovieListUiState
import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The films of one genre (PagingGenrRoute).
 */
class CatalogViewModel(
    repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The route's type drives both the title and the repository query.
     */
    private val route = savedStateHandle.toRoute<PagingGenrRoute>()

    /**
     * Never written after creation; only the paged flow inside it changes.
     */
    val uiState: StateFlow<MovieListUiState> = MutableStateFlow(
        MovieListUiState(
            titleResId = route.type.titleResId,
            movies = repository.getPaginatedMovieGenr(route.type).cachedIn(viewModelScope)
        )
    ).asStateFlow()
}
