/*
 * Runs the activity's subtitle URI reading on the Default dispatcher and suspends the caller until
 * it finishes.
 */
package app.player

import android.net.Uri
import com.kargadan.nextplayer.feature.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSubtitleUriCoroutine(
    `activity`: PlayerActivity,
    `uri`: Uri
) {
    withContext(Dispatchers.Default) {
        activity.readSubtitleUri(uri)
    }
}
