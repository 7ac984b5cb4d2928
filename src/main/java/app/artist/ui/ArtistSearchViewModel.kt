/*
 * Holds the artist search query and derives both the paged cast results and the combined UI state
 * from it.
 */
package app.artist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class ArtistSearchViewModel(val movieRepository: MovieRepository) : ViewModel() {
    /**
     * Starts empty, and because it is a StateFlow it drops a value equal to the current one, so
     * repeating a query starts no new search.
     */
    val searchQueryFlow = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous query's search when a new query arrives, and cachedIn
     * keeps the paged results in viewModelScope.
     */
    val actorsState = (searchQueryFlow as Flow<String>).flowOn(Dispatchers.IO).flatMapLatest { movieRepository.searchCast(it) }.cachedIn(viewModelScope)

    /**
     * Each query maps to a new ArtistUiState that carries the same actorsState flow. Eagerly
     * starts at once, and until the first mapping the state holds an empty query and an empty
     * flow.
     */
    val uiState: StateFlow<ArtistUiState> = searchQueryFlow.map { ArtistUiState(it, actorsState) }.stateIn(viewModelScope, SharingStarted.Eagerly, ArtistUiState("", emptyFlow<Nothing>()))

    fun updateSearch(query: String) {
        searchQueryFlow.value = query
    }
}
