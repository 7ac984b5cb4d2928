/*
 * Loads one blog post's details and publishes them into the view model's state flow, marked with
 * sign-in status and profile image. Any exception is only logged, so the state keeps its previous
 * value.
 */
package app.movie.ui2

import android.util.Log
import kotlinx.coroutines.flow.first

internal class BlogDetailLoader(
    private val viewModel: BlogDetailViewModel,
    private val blogId: Int
) {
    suspend operator fun invoke() {
        try {
            val movieDetail = viewModel.movieRepository.getBlogDetails(blogId)
            // first() takes only the current user, so a later sign-in does not update this post's
            // isLoggedIn.
            val currentUser =
                viewModel.userRepository.observeUser().first()

            viewModel.stateFlow.value = movieDetail.copy(
                isLoggedIn = currentUser!=null,
                profileImage = currentUser?.profileUrl ?: ""
            )

        } catch (e: Exception) {
            Log.i("ACETEST", "getMovieDetail: e ${e}")
        }
    }


}
