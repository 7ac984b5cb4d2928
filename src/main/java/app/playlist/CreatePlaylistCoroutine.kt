/*
 * Creates a playlist for the signed-in user through the API, first converting any given Uri with
 * UriHelper.fromUri, and keeps isSaving true while the call runs.
 */
package app.playlist

import android.net.Uri
import android.util.Log
import app.util.UriHelper
import kotlinx.coroutines.flow.first

suspend fun PlaylistViewModel.createPlaylist(
    playlistName: String,
    playlistDescription: String?,
    playlistCoverPath: String?,
    playlistUri: Uri?
) {
    // The list is the signed-in user's; with no user nothing is sent.
    val user = userFlow.first() ?: return
    // Reached only when a user exists, so the early return leaves isSaving untouched.
    isSaving.value = true
    try {
        repository.api.createPlaylist(
            user.id,
            playlistName,
            playlistDescription,
            playlistCoverPath,
            playlistUri?.let { UriHelper.fromUri(repository.resolver, it) }
        )
        isSaving.value = false
    } catch (t: Throwable) {
        isSaving.value = false
        Log.i("ACETEST", "save:createPlayList  t $t")
    }
}
