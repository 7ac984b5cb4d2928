/*
 * Loads a movie's detail by slug and publishes it to uiStateMutable. Download is allowed only when
 * a user is present. Exceptions are logged and leave the state as it was.
 */
package app.detail

import android.util.Log
import kotlinx.coroutines.flow.first

class MovieDetailBySlugAction(
    private val owner: DetailViewModel,
    private val movieSlug: String
) {

    suspend operator fun invoke() {
        try {
            val userData = owner.userFlow.first()
            val data = owner.movieRepository.getMovieDetail(movieSlug, userData?.id)
            // A null userState value counts as false.
            val isSubscriptionEnabled = owner.userState.first() ?: false

            // The subscription flag comes from userState alone, without the vipActive check used
            // by the id lookup.
            val updatedData = data?.copy(
                isAllowToDownload = userData != null,
                isSubscriptionEnabled = isSubscriptionEnabled
            )
            // A null detail replaces the whole state with null.
            owner.uiStateMutable.value = updatedData
            Log.i("ACETEST_uiState.value ", "getMovieDetail: ${owner.uiStateMutable.value} ")
        } catch (e: Exception) {
            Log.i("ACETEST", "getMovieDetail: e $e")
        }
    }
}
