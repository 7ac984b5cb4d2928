package app.detail

import android.util.Log
import kotlinx.coroutines.flow.first

class PostCommentAction(
    private val owner: DetailViewModel,
    private val onResult: (String) -> Unit,
    private val postId: Int,
    private val text: String,
    private val rating: Int,
    private val spoiler: Boolean,
    private val parent: Int? = null
) {

    /**
     * The request body has no rating field, so rating is not sent; parent is the comment replied
     * to (null for a new comment). Only clears isLikeLoading, on every exit path. A missing user id returns before any request
     * is made.
     */
    suspend operator fun invoke() {
        val userId = owner.userFlow.first()?.id
        if (userId == null) {
            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)

            onResult("ابتدا وارد شوید!")
            return

        }
        try {
            val data = owner.movieRepository.postComment(
                postId,
                userId,
                text,
                parent,
                if (spoiler) 1 else 0
            )
            if (data.success) {
                // The comment list is refetched so the new comment shows.
                owner.movieRepository.invalidateComments()
            }

            // A null server message is replaced by a fixed fallback text.
            onResult(data.message ?: "مشکلی پیش آمده!")
            Log.i("ACETEST_uiState.value ", "changeLikeStatus: $data ")
            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)
        } catch (e: Exception) {
            Log.i("ACETEST", "changeLikeStatus: e $e")
            onResult("خطا")

            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)
        }
    }
}
