/*
 * Keeps the search text and derives one shared paged result stream from it. uiState pairs the raw
 * text with that stream, and updateSearchValueChange writes new text into query.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The main screen's search tab: [query] is the typed text; the titles are the repository's
 * search results for it (none while it is blank).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(private val repository: MovieRepository) : ViewModel() {

    val query = MutableStateFlow("")

    /**
     * Trimming followed by distinctUntilChanged means "ma" and " ma " run only one search.
     * flatMapLatest drops the previous pager whenever the text changes, and cachedIn keeps loaded
     * pages for new collectors.
     */
    private val movies = query.map { it.trim() }.distinctUntilChanged()
        .flatMapLatest { q -> if (q.isBlank()) flowOf(PagingData.empty()) else repository.searchMoviesPager(q) }
        .cachedIn(viewModelScope)

    /**
     * Each edit yields a new SearchState holding the untrimmed text and the same movies flow.
     * Eagerly starts this flow at construction.
     */
    val uiState: StateFlow<SearchState> = query.map { SearchState(it, movies) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchState(query.value, movies))

    fun updateSearchValueChange(value: String) {
        query.value = value
    }
}
