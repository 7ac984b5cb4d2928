/*
 * Holds the paged top-250 list for the type carried by PagingTop250. The route is decoded once
 * from the SavedStateHandle, and its type picks both the title resource and what the repository
 * pages.
 */
package app.showcase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.movielist.MovieListUiState
import com.lanterex.core.ui.navcontroller.PagingTop250
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The top 250 films or series (PagingTop250).
 */
class ShowcaseViewModel(
    repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<PagingTop250>()

    /**
     * Built once and never replaced. cachedIn keeps loaded pages across collectors, such as a
     * recreated screen.
     */
    val uiState: StateFlow<MovieListUiState> = MutableStateFlow(
        MovieListUiState(
            titleResId = route.type.titleResId,
            movies = repository.getPaginated250TopMovie(route.type).cachedIn(viewModelScope)
        )
    ).asStateFlow()
}
