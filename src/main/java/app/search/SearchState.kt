package app.search

import androidx.paging.PagingData
import app.model.Movie
import kotlinx.coroutines.flow.Flow

/** The search tab: the typed [query] and the titles found for it (paged). */
data class SearchState(val query: String, val movies: Flow<PagingData<Movie>>)
