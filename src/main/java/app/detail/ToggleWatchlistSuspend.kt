/*
 * Adds or removes a movie in the signed-in user's watchlist, flags progress through isSaveLoading
 * on the detail state, and reports a message through onResult. A missing user, a failed response
 * and a thrown exception each end with isSaveLoading back to false.
 */
package app.detail

import android.util.Log
import com.lanterex.data.api.movie.model.WatchlistResponse
import kotlinx.coroutines.flow.first

internal suspend fun DetailViewModel.toggleWatchlistSuspend(
    movieId: Int,
    onResult: (String) -> Unit,
    action: String,
) {
    try {
        uiStateMutable.value = uiStateMutable.value?.copy(isSaveLoading = true)

        // Takes only the current user; later user changes do not affect this call.
        val user = userFlow.first()?.id

        if (user == null) {
            onResult("ابتدا وارد شوید!")
            uiStateMutable.value = uiStateMutable.value?.copy(isSaveLoading = false)
            return
        }

        val result: WatchlistResponse =
            movieRepository.toggleWatchlist(user, movieId, action)

        onResult(
            if (result.success) {
                if (action == "add") "به لیست علاقه مندی ها با موفقیت اضافه شد!"
                else "باموفقیت از لیست علاقه مندی ها حذف شد!"
            } else result.msg
        )

        // isSavedByUser changes only on success, where any action other than "add" marks the movie
        // unsaved, so "remove" gives false; on failure the old value stays.
        uiStateMutable.value = uiStateMutable.value?.let { state ->
            state.copy(
                isSavedByUser = if (result.success) (action == "add") else state.isSavedByUser,
                isSaveLoading = false
            )
        }
        Log.i("ACETEST_uiState.value ", "changeLikeStatus: $result ")
    } catch (e: Exception) {
        uiStateMutable.value = uiStateMutable.value?.copy(isSaveLoading = false)
        onResult("خطا")
        Log.i("ACETEST", "changeLikeStatus: e $e")
    }
}
