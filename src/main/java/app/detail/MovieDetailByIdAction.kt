package app.detail

import android.util.Log
import kotlinx.coroutines.flow.first

class MovieDetailByIdAction(
    private val owner: DetailViewModel,
    private val movieId: Int
) {

    suspend operator fun invoke() {
        try {
            val userData = owner.userFlow.first()
            val data = owner.movieRepository.getMovieDetail(movieId, userData?.id)
            val isSavedByUser = (owner.userState.first() ?: false) && data?.isSavedByUser == true

            // Download is allowed for any signed-in user. The saved flag survives only when
            // vipActive is false, so a null user or a VIP user gives false.
            val updatedData = data?.copy(
                isAllowToDownload = userData != null,
                isSavedByUser = isSavedByUser && userData?.vipActive == false
            )
            owner.uiStateMutable.value = updatedData
            Log.i("ACETEST_uiState.value ", "getMovieDetail: ${owner.uiStateMutable.value} ")
        } catch (e: Exception) {
            Log.i("ACETEST", "getMovieDetail: e $e")
        }
    }
}
