package app.playlist

import android.util.Log
import app.store.RefreshCallback
import app.feed.MultiLambda

suspend fun DragController.updatePlaylistItems(
    playlistId: Int,
    onSuccess: MultiLambda,
    onFailure: RefreshCallback
) {
    try {
        // A null user returns early, and neither callback runs.
        val currentUser = i8.X_2.p(userFlow) ?: return
        // Only the item ids are sent, in their current order.
        val currentDraggable = H7.l.M0(items.value)
        val res = repository.updatePlaylistItems(
            playlistId,
            currentDraggable.map { it.id },
            currentUser.id
        )
        if (res) onSuccess.invoke() else onFailure.invoke()
    } catch (t: Throwable) {
        Log.i("ACETEST", "save:updatePlaylistItems  t $t")
    }
}
