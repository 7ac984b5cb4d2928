package app.movies

import androidx.paging.PagingData
import app.model.ContentItem
import kotlinx.coroutines.flow.Flow

/**
 * The movie grid: its title and the paged movies it shows.
 */
data class MovieGridUiModel(val title: String, val movies: Flow<PagingData<ContentItem>>)
