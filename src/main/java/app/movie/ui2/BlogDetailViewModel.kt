/*
 * Holds the state of a blog post screen: the post, the signed-in user and a paged list of the
 * post's comments. The post id comes from the navigation route in the saved state, and on creation
 * a BlogDetailLoader fills stateFlow once. Each comment, reply, like or dislike request runs a
 * small action object on the IO dispatcher. That object reads the current user and passes the
 * server's message to a callback. The UI helpers turn that callback into a toast plus a comment
 * reload.
 */
package app.movie.ui2

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.model.BlogDetail
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.BlogDetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class BlogDetailViewModel(
     savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val movieRepository: MovieRepository
) :
    ViewModel() {
    /**
     * toRoute reads the BlogDetailRoute arguments from the saved state; the id stays fixed for the
     * view model's lifetime and feeds the loader, the comment pager and sendReply.
     */
    private val blogId: Int = savedStateHandle.toRoute<BlogDetailRoute>().id
    /**
     * Public and mutable so BlogDetailLoader can write it; null until the post loads, and it stays
     * null if loading throws.
     */
    val stateFlow = MutableStateFlow<BlogDetail?>(null)
    val uiState = stateFlow.asStateFlow()
    /**
     * The comment pager follows every emission, while the actions read only the current value with
     * first().
     */
    val currentUserFlow = userRepository.observeUser()
    /**
     * The post's comments, paged; a new pager starts when the signed-in user changes (the likes
     * shown are the user's).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
     val combinedState = currentUserFlow.flatMapLatest { user ->

         movieRepository.getPaginatedComments(blogId, user?.id)
    }.cachedIn(viewModelScope)


    init {
        // Runs once per view model; the post is not reloaded afterwards, even after a sign-in.
        viewModelScope.launch(Dispatchers.IO) {
            BlogDetailLoader(
                viewModel = this@BlogDetailViewModel,
                blogId = blogId
            ).invoke()
        }
    }

    /**
     * likeType is passed on as given; the helpers below use "like" and "dislike".
     */
    fun changeLikeStatus(commentId: Int, onResult: (String) -> Unit, likeType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            CommentLikeAction(
                viewModel = this@BlogDetailViewModel,
                onResult = onResult,
                commentId = commentId,
                likeType = likeType
            ).invoke()
        }
    }


    /** Comment on post [postId]; the server's answer is shown as a toast and the comments reload. */
    fun sendComment(context: Context, postId: Int, text: String) {
        // Parent id 0 marks a top-level comment, while sendReply passes a comment id there; these
        // helpers always send isSpoiler as false.
        postComment(text, postId, 0, false, toastAndReload(context))
    }

    /** Reply to comment [commentId] of this post. */
    fun sendReply(context: Context, commentId: Int, text: String) {
        // The reply always targets this screen's blogId.
        postComment(text, blogId, commentId, false, toastAndReload(context))
    }

    fun likeComment(context: Context, commentId: Int) {
        changeLikeStatus(commentId, toastAndReload(context), "like")
    }

    fun dislikeComment(context: Context, commentId: Int) {
        changeLikeStatus(commentId, toastAndReload(context), "dislike")
    }

    // The actions answer on the IO dispatcher; the toast is shown on the main thread.
    private fun toastAndReload(context: Context): (String) -> Unit = { message ->
        movieRepository.invalidateComments()
        viewModelScope.launch(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Each call starts its own coroutine, so two quick sends run concurrently with no ordering
     * between their results.
     */
    fun postComment(
        content: String, postId: Int, parentCommentId: Int, isSpoiler: Boolean, onResult:
            (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            CommentPostAction(
                viewModel = this@BlogDetailViewModel,
                onResult = onResult,
                postId = postId,
                content = content,
                parentCommentId = parentCommentId,
                isSpoiler = isSpoiler
            ).invoke()
        }
    }

}
