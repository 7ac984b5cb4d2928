package app.blog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.blog.ui.BlogOption
import app.blog.ui.BlogScreenUiState
import app.collections.BlogList
import app.model.ContentItem
import app.model.Movie
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The blog list (BlogRoute): the latest posts for the pager, and the paged posts of the chosen
 * [BlogOption], or the search results while [sortFlow] (the search text) is not blank.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BlogListViewModel(val repository: MovieRepository) : ViewModel() {

    /** The search text. */
    val sortFlow = MutableStateFlow("")

    /** The chosen category/sort. */
    val sortState = MutableStateFlow(BlogOption.entries.first())

    // A blank query lists the category, anything else searches.
    private val blogs: BlogList = combine(sortFlow, sortState) { query, option -> query.trim() to option }
        .flatMapLatest { (query, option) ->
            if (query.isBlank()) repository.getBlogs(option) else repository.searchBlogPager(query)
        }
        .map { page -> page.map { it.toContentItem() } }
        .cachedIn(viewModelScope)

    private val latest: BlogList = flow {
        emit(PagingData.from(try { repository.getLatestBlogs().map { it.toContentItem() } } catch (e: Exception) { emptyList() }))
    }

    val uiState: StateFlow<BlogScreenUiState> = combine(sortState, sortFlow) { option, query ->
        BlogScreenUiState(blogs, latest, option, query)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BlogScreenUiState(blogs, latest, sortState.value, sortFlow.value))

    fun updateSearch(query: String) {
        sortFlow.value = query
    }

    fun updateOption(option: BlogOption) {
        sortState.value = option
    }

    private fun Movie.toContentItem() = ContentItem(imageUrl = poster, title = title, subtitle = date, description = excerpt, id = id)
}
