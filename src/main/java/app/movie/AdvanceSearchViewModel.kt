/*
 * Holds the advanced-search filter state, the option lists for the filter pickers, and a result
 * flow that stays empty until a search is launched. Callers write filters straight into
 * advanceSearchStateFlow. After launchSearch, searchResults follows advanceSearchResultsFlow,
 * which turns each new filter state into a fresh search. The three option lists start empty and
 * are filled by loaders started on Dispatchers.IO at construction.
 */
package app.movie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AdvanceSearchViewModel(
    internal val repository: MovieRepository) : ViewModel() {

    private val advanceSearchState = MutableStateFlow(
        AdvanceSearchUiState(
            type = null,
            genre = null,
            hasDub = null,
            country = null,
            age = null,
            fromYear = null,
            toYear = null,
            fromImdb = null,
            toImdb = null,
            movies = emptyFlow<Nothing>()
        )
    )
    /**
     * Gates searchResults. launchSearch only ever sets it to true, and a StateFlow ignores an
     * equal value, so calling launchSearch again does not restart the search.
     */
    private val advanceSearchEnabled = MutableStateFlow<Boolean>(false)

    val advanceSearchStateFlow: MutableStateFlow<AdvanceSearchUiState> = advanceSearchState

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults =
        advanceSearchEnabled.flatMapLatest { enabled ->

            if (enabled==false) {
                emptyFlow()
            } else {
                advanceSearchResultsFlow()
            }

        }

    /**
     * Starts the search (the form's search button); later filter changes re-run it.
     */
    fun launchSearch() {
        advanceSearchEnabled.value = true
    }

    internal val _countriesState =MutableStateFlow<List<String>>(emptyList<String>())
    val countriesStateFlow: StateFlow<List<String>> = _countriesState.asStateFlow()
    internal val _genresState =MutableStateFlow<List<String>>(emptyList<String>())
    val genresStateFlow: StateFlow<List<String>> = _genresState
    internal val _agesState =MutableStateFlow<List<String>>(emptyList<String>())
    val agesStateFlow: StateFlow<List<String>> = _agesState

    init {
        // Each loader gets its own coroutine, so a slow fetch does not hold up the other two
        // lists.
        viewModelScope.launch(Dispatchers.IO) { loadCountriesCoroutine() }
        viewModelScope.launch(Dispatchers.IO) { loadGenresCoroutine() }
        viewModelScope.launch(Dispatchers.IO) { loadAgesCoroutine() }
    }
}
