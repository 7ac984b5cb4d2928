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
            val isSubscriptionEnabled = owner.userState.first() ?: false

            // Download is allowed for any signed-in user. While subscriptions are sold, a user
            // whose vipActive is false is asked to buy one (the plans); a null user or a VIP user
            // is not.
            val updatedData = data?.copy(
                isAllowToDownload = userData != null,
                isSubscriptionEnabled = isSubscriptionEnabled && userData?.vipActive == false
            )
            owner.uiStateMutable.value = updatedData
            Log.i("ACETEST_uiState.value ", "getMovieDetail: ${owner.uiStateMutable.value} ")
        } catch (e: Exception) {
            Log.i("ACETEST", "getMovieDetail: e $e")
        }
    }
}
