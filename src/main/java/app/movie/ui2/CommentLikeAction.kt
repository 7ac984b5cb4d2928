/*
 * Sends a like or dislike on one comment for the current user and reports the outcome through
 * onResult. That outcome is the server's message, or a fixed fallback text when the message is
 * null. A separate fixed text is reported when the request throws.
 */
package app.movie.ui2

import android.util.Log
import kotlinx.coroutines.flow.first

internal class CommentLikeAction(
    private val viewModel: BlogDetailViewModel,
    private val onResult: (String) -> Unit,
    private val commentId: Int,
    private val likeType: String
) {
    suspend operator fun invoke() {
        // The user is read once; with no user the repository is never called and onResult gets a
        // fixed sign-in message.
        val userId = viewModel.currentUserFlow.first()?.id ?: run {
            onResult("ابتدا وارد شوید!")
            return
        }
        try {
            val response = viewModel.movieRepository.likeComment(
                userId,
                commentId,
                likeType
            )
            onResult(response.message ?: "مشکل پیش آمده!")
            Log.i("ACETEST_uiState.value ", "changeLikeStatus: ${response} ")
        } catch (e: Exception) {
            Log.i("ACETEST", "changeLikeStatus: e ${e}")
            onResult("خطا")
        }
    }
}
