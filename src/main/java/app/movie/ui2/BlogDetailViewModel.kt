package app.movie.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.model.BlogDetail
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.BlogDetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class BlogDetailViewModel(
     savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val movieRepository: MovieRepository
) :
    ViewModel() {
    /**
     * The id is read from the typed BlogDetailRoute held in SavedStateHandle. Any other route type
     * cannot supply it.
     */
    private val blogId: Int = savedStateHandle.toRoute<BlogDetailRoute>().id
    /**
     * This is null until the first successful load. It stays public so BlogDetailLoader can write
     * to it, while uiState gives readers a read-only view.
     */
    val stateFlow = MutableStateFlow<BlogDetail?>(null)
    val uiState = stateFlow.asStateFlow()
    val currentUserFlow = userRepository.observeUser()
    /**
     * mapLatest returns each user unchanged, so combinedState emits exactly what currentUserFlow
     * emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
     val combinedState = currentUserFlow.mapLatest { user ->

         user
    }


    /**
     * Details load once, when the ViewModel is constructed, and nothing here reloads them.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            BlogDetailLoader(
                viewModel = this@BlogDetailViewModel,
                blogId = blogId
            ).invoke()
        }
    }

    /**
     * The onResult callbacks are called on an IO thread, so UI work in them must switch threads.
     * Both actions are cancelled when the ViewModel is cleared.
     */
    fun changeLikeStatus(commentId: Int, onResult: (String) -> Unit, content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            CommentLikeAction(
                viewModel = this@BlogDetailViewModel,
                onResult = onResult,
                commentId = commentId,
                content = content
            ).invoke()
        }
    }


    fun postComment(
        content: String, postId: Int, rating: Int, isAnonymous: Boolean, onResult:
            (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            CommentPostAction(
                viewModel = this@BlogDetailViewModel,
                onResult = onResult,
                postId = postId,
                content = content,
                rating = rating,
                isAnonymous = isAnonymous
            ).invoke()
        }
    }

}
