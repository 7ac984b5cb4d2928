/*
 * Reads the list type from the navigation route once, and uses it to pick the heading resource and
 * the repository's paging flow for a single, fixed ui state.
 */
package app.movielist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.movielist.MovieListUiState
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The titles of one list type (PagingRoute).
 */
class MovieListViewModel(
    repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<PagingRoute>()

    /**
     * cachedIn shares loaded pages across collectors for the ViewModel's lifetime; the
     * MutableStateFlow is not kept, so uiState never changes.
     */
    val uiState: StateFlow<MovieListUiState> = MutableStateFlow(
        MovieListUiState(
            titleResId = route.type.titleResId,
            movies = repository.getPaginatedMovie(route.type).cachedIn(viewModelScope)
        )
    ).asStateFlow()
}
