/*
 * Deletes a playlist through the API and calls onDeleted only after that call returns; errors are
 * only logged.
 */
package app.playlist

import android.util.Log
import app.store.RefreshCallback

suspend fun PlaylistViewModel.deletePlaylist(
    playlistId: Int,
    onDeleted: RefreshCallback
) {
    try {
        repository.api.deletePlaylist(playlistId)
        onDeleted.invoke()
    } catch (t: Throwable) {
        Log.i("ACETEST", "save:onDeleteClick  t $t")
    }
}
