/*
 * Initializes the activity's controller, awaits its future, then sends the add-subtitle custom
 * command with the URI as a string extra.
 */
package app.player

import android.net.Uri
import android.os.Bundle
import app.player.media.CustomCommand
import com.kargadan.nextplayer.feature.player.PlayerActivity
import kotlinx.coroutines.guava.await

suspend fun addSubtitleTrackCoroutine(
    `activity`: PlayerActivity,
    `uri`: Uri
) {
    PlayerActivity.initializeController(activity)
    // Returns without sending when no future was created.
    val `future` = activity.controllerFuture ?: return
    val `controller` = future.await()
    controller?.sendCustomCommand(
        CustomCommand.ADD_SUBTITLE_TRACK.sessionCommand,
        Bundle().apply {
            putString("subtitle_track_uri", uri.toString())
        },
    )
}
