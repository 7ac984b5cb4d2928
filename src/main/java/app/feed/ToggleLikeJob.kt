package app.feed

import android.util.Log
import app.feed.MovieViewModel
import kotlinx.coroutines.flow.first

/**
 * Returns without calling the API when the first user value is null. Exceptions are logged and not
 * rethrown, so callers never see a failure.
 */
suspend fun MovieViewModel.toggleLike(playlistPid: Int, state: Boolean){
    try {
        val user = userRepository.observeUser().first() ?: return
        val contentId = user.id
        playlistRepository.api.toggleLike(contentId, playlistPid, state)
    } catch (e: Exception) {
        Log.i("ACETEST", "toggleLike: e :$e ")
        e.printStackTrace()
    }
}
