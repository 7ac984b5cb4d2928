package app.movielist

import androidx.paging.PagingData
import app.model.Movie
import kotlinx.coroutines.flow.Flow

/**
 * A paged title list: its heading (a string resource, or the typed query for a search) and pages.
 */
data class MovieListUiState(
    val titleResId: Int,
    val query: String? = null,
    val movies: Flow<PagingData<Movie>>
)
