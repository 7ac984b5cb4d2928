/*
 * Lists the series of the genre given in the navigation route, falling back to all series. The
 * route is read once when the view model is built, and the state is fixed from then on.
 */
package app.archive

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.movielist.MovieListUiState
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The series of one genre (PagingSeriesRoute); without a type it lists all series.
 */
class ArchiveViewModel(
    repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A route with no type gives MovieTypeRequest.SERIES.
     */
    private val type = savedStateHandle.toRoute<PagingSeriesRoute>().type ?: MovieTypeRequest.SERIES

    /**
     * This flow is never updated. The pager is cached in viewModelScope, so loaded pages survive
     * recomposition and configuration changes.
     */
    val uiState: StateFlow<MovieListUiState> = MutableStateFlow(
        MovieListUiState(
            titleResId = type.titleResId,
            movies = repository.getPaginatedMovieSeriesGenr(type).cachedIn(viewModelScope)
        )
    ).asStateFlow()
}
