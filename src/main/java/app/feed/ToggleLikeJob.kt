package app.feed

import android.util.Log
import app.feed.MovieViewModel
import kotlinx.coroutines.flow.first

/**
 * Asks a signed-out user to log in, through onResult, without calling the API; otherwise the
 * server's answer (liked, likes count) replaces the playlist's in the home state. Exceptions are
 * logged and not rethrown, so callers never see a failure.
 */
suspend fun MovieViewModel.toggleLike(playlistPid: Int, state: Boolean, onResult: (String) -> Unit){
    try {
        val user = userRepository.observeUser().first() ?: return onResult("ابتدا وارد شوید!")
        val contentId = user.id
        val result = playlistRepository.api.toggleLike(contentId, playlistPid, state)
        _dramaState.value = _dramaState.value.map {
            if (it.id == playlistPid) it.copy(likesCount = result.likesCount, userLiked = result.liked) else it
        }
    } catch (e: Exception) {
        Log.i("ACETEST", "toggleLike: e :$e ")
        e.printStackTrace()
    }
}
