/*
 * Sends a playlist's items as ids in their current order, then reports through onSuccess or
 * onFailure.
 */
package app.playlist

import android.util.Log
import app.store.RefreshCallback
import app.feed.MultiLambda
import kotlinx.coroutines.flow.first

suspend fun PlaylistViewModel.updatePlaylistItems(
    playlistId: Int,
    onSuccess: MultiLambda,
    onFailure: RefreshCallback
) {
    try {
        // With no user, it returns without calling either callback.
        val currentUser = userFlow.first() ?: return
        // Copied first, so the ids sent all come from one snapshot of items.
        val currentDraggable = items.value.toList()
        val res = repository.updatePlaylistItems(
            playlistId,
            currentDraggable.map { it.id },
            currentUser.id
        )
        if (res) onSuccess.invoke() else onFailure.invoke()
    } catch (t: Throwable) {
        Log.i("ACETEST", "save:updatePlaylistItems  t $t")
        onFailure.invoke()
    }
}
