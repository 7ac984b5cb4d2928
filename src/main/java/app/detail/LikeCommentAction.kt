/*
 * Sends a like or dislike for one comment as the current user and reports one message through
 * onResult. The user id is read once from userFlow, and without it no request is made. Every exit
 * path clears isLikeLoading, and a null ui state stays null.
 */
package app.detail

import android.util.Log
import kotlinx.coroutines.flow.first

class LikeCommentAction(
    private val owner: DetailViewModel,
    private val onResult: (String) -> Unit,
    private val postId: Int,
    private val action: String
) {

    suspend operator fun invoke() {
        val userId = owner.userFlow.first()?.id
        if (userId == null) {
            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)

            onResult("ابتدا وارد شوید!")
            return

        }
        try {
            val data = owner.movieRepository.likeComment(
                userId,
                postId,
                action
            )
            if (data.success) {
                owner.movieRepository.invalidateComments()
            }
            // The server message wins. When there is none, the success flag picks one of two fixed
            // texts.
            onResult(data.message ?: if (data.success) "با موفقیت ثبت شد!" else "خطا!")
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
