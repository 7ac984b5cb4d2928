/*
 * Pages the signed-in user's comments 25 at a time and starts a new Pager whenever the user
 * changes. Null users are dropped, so signing out leaves the last pager in place.
 */
package app.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.user.UserPagingSource
import app.user.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The signed-in user's own comments (user/comments), paged.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CommentViewModel(userRepository: UserRepository) : ViewModel() {

    /**
     * cachedIn keeps the loaded pages for the view model's life, so collectors share them.
     */
    val comments: Flow<PagingData<Any>> = userRepository.observeUser()
        .filterNotNull()
        .flatMapLatest { user ->
            Pager(PagingConfig(pageSize = 25)) { UserPagingSource(userRepository.api, user.id, 0) }.flow
        }
        .cachedIn(viewModelScope)
}
