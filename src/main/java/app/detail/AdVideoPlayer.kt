/*
 * Ties one ExoPlayer to the composition: it is built and started per url, shown through a
 * PlayerView, watched for its end or an error, and released when the effect leaves the
 * composition.
 */
package app.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Plays a video ad ([url]) once, with or without the player's controls; [onFinished] runs when it
 * ends, or fails to play, so the link behind it is not held back.
 */
@Composable
fun AdVideoPlayer(url: String, modifier: Modifier?, useController: Boolean, onFinished: () -> Any?) {
    val context = LocalContext.current
    // Keyed by url: recompositions with the same url reuse the prepared player, while a new url
    // builds a new one.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }
    // Keyed by the player, so when the url changes the old effect is disposed first, releasing the
    // old player, before the new player gets its listener.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onFinished()
            }

            override fun onPlayerError(error: PlaybackException) {
                onFinished()
            }
        }
        player.addListener(listener)
        // The listener comes off before release; after release the player must not be used again.
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    AndroidView({ PlayerView(it).apply { this.player = player; this.useController = useController } },
        modifier ?: Modifier.fillMaxSize())
}
