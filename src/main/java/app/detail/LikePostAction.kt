/*
 * Votes on a post as the current user, reports the outcome through onResult and rewrites the like
 * summary in the ui state. isLikeLoading is set first and cleared on every exit path. A missing
 * user id stops before the request is made.
 */
package app.detail

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

class LikePostAction(
    private val owner: DetailViewModel,
    private val onResult: (String) -> Unit,
    private val postId: Int,
    private val action: String
) {

    suspend operator fun invoke() {
        owner.uiStateMutable.value =
            owner.uiStateMutable.value?.copy(isLikeLoading = true)
        val userId = owner.userFlow.first()?.id
        if (userId == null) {
            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)

            onResult("ابتدا وارد شوید!")
            return

        }
        try {
            val data = owner.movieRepository.likePost(
                postId,
                userId,
                action
            )
            val message = if (data.success) "رای شما با موفقیت ثبت شد!" else data.msg
            onResult(message)
            Log.i("ACETEST_uiState.value ", "changeLikeStatus: $data ")
            val isLiked = action == "like"
            // For "like" the local count gains one, and any other action keeps it as it is.
            val likes =
                if (isLiked) (owner.uiStateMutable.value?.likeCount?.plus(1))?.toFloat() ?: 0f
                else owner.uiStateMutable.value?.likeCount?.toFloat() ?: 0f
            // disLikes is the vote total including this vote. For example, likeCount 10 and
            // disLikeCount 4 give 15f, and a null state gives 1f.
            val disLikes = (owner.uiStateMutable.value?.likeCount ?: 0) + (owner.uiStateMutable.value?.disLikeCount ?: 0) + 1f
            // Server likes and count are used over the local values when present. With no server
            // data, 11 / 15 * 100 rounds to 73, shown as 73% with 15 votes, because the vote count
            // shown always comes from the local total.
            val likePercent = (((data.data?.likes?.toFloat() ?: likes) / (data.data?.count?.toFloat() ?: disLikes)) * 100).roundToInt()
            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(
                    isLikeLoading = false,
                    like = "$likePercent% (${disLikes.toInt()}رای )"
                )
        } catch (e: Exception) {
            Log.i("ACETEST", "changeLikeStatus: e $e")
            onResult("خطا")

            owner.uiStateMutable.value =
                owner.uiStateMutable.value?.copy(isLikeLoading = false)
        }
    }
}
