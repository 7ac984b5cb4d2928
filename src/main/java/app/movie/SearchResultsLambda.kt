/*
 * Turns each filter state into search parameters and a repository paging search. flatMapLatest
 * drops the previous search when the state changes, and cachedIn shares the loaded pages within
 * viewModelScope.
 */
package app.movie

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal fun AdvanceSearchViewModel.advanceSearchResultsFlow() =
    advanceSearchStateFlow
        .map { state -> state.toAdvanceSearchParams() }
        .flatMapLatest { advanceSearchParams ->
                repository.advanceSearch(
                    advanceSearchParams
                )
            }
        .cachedIn(viewModelScope)
