/*
 * Posts a comment or a reply for the signed-in user and reports the outcome through onResult. The
 * current user is read once, and without one nothing is sent. A response without a message, or any
 * exception, yields a fixed fallback text instead.
 */
package app.movie.ui2

import android.util.Log
import kotlinx.coroutines.flow.first

internal class CommentPostAction (
    private val viewModel: BlogDetailViewModel,
    private val onResult: (String) -> Unit,
    private val postId: Int,
    private val content: String,
    private val parentCommentId: Int,
    private val isSpoiler: Boolean,
) {
    suspend operator fun invoke() {
        val user = viewModel.currentUserFlow.first()
        // The early return skips the repository entirely, so no request is made for a signed-out
        // user.
        val userId = user?.id ?: run {
            onResult("ابتدا وارد شوید!")
            return
        }
        try {
            // The spoiler flag is sent to the repository as 1 or 0, not as a Boolean.
            val resultResponse = viewModel.movieRepository.postComment(
                postId,
              userId,
                content,
                parentCommentId,
                if (isSpoiler) 1 else 0
            )

            onResult(resultResponse.message ?: "مشکلی پیش آمده!")
            Log.i("ACETEST_uiState.value ", "changeLikeStatus: ${resultResponse} ")
        } catch (e: Exception) {
            // The catch also covers coroutine cancellation, which is then reported as an error
            // text.
            Log.i("ACETEST", "changeLikeStatus: e ${e}")
            onResult("خطا")
        }
    }
}
