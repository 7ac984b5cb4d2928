/*
 * Puts the result of playlistRepository.fetch() into _dramaState; any exception is logged, so the
 * previous value stays.
 */
package app.feed

import android.util.Log

suspend fun MovieViewModel.userPlaylistsLoader() {
    try {
        _dramaState.value = playlistRepository.fetch()
    } catch (e: Exception) {
        Log.i("ACETEST", "getUsersPlayList:e ${e} ")
        print(Log.getStackTraceString(e))
    }
}
