package app.playlist

import android.net.Uri
import android.util.Log
import app.util.UriHelper

suspend fun PlaylistViewModel.createPlaylist(
    playlistName: String,
    playlistDescription: String?,
    playlistCoverPath: String?,
    playlistUri: Uri?
) {
    // isSaving is cleared on both the success and failure paths, so an error does not leave it
    // set.
    isSaving.value = true
    try {
        repository.api.createPlaylist(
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
