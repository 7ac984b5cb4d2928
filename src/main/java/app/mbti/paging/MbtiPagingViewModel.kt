/*
 * Builds the paging screen's state from the navigation route and a selectable movie type. Each
 * value set on movieTypeFlow goes through one shared fetcher and becomes a paging stream, which
 * feeds a single ui state.
 */
package app.mbti.paging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import androidx.paging.PagingData
import com.lanterex.core.ui.navcontroller.PagingMbtiRoute
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest

class MbtiPagingViewModel(
    movieRepository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Declared before init, so it is already set when the fetcher reads it.
     */
    val route: PagingMbtiRoute = savedStateHandle.toRoute<PagingMbtiRoute>()

    /**
     * Starts at MOVIES, and setting a new value switches the stream that movies emits.
     */
    val movieTypeFlow = MutableStateFlow(MovieTypeRequest.MOVIES)

    val uiState: StateFlow<MbtiPagingUiState>

    init {
        // transformLatest cancels the previous type's paging stream as soon as movieTypeFlow emits
        // a new type. One fetcher serves every type, so its cached streams are reused.
        val fetcher = MbtiMoviesFetcher(movieRepository, this@MbtiPagingViewModel)
        val movies: Flow<PagingData<*>> = movieTypeFlow.transformLatest { type ->
            fetcher(this, type)
        }

        // The state's movieType stays MOVIES, so changes to movieTypeFlow reach the UI only
        // through the movies stream.
        uiState = MutableStateFlow(
            MbtiPagingUiState(
                route.type,
                MovieTypeRequest.MOVIES,
                movies
            )
        ).asStateFlow()
    }
}
