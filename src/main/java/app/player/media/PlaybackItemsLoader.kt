/*
 * Prepares media items concurrently, one PlaybackItemLoader per item in the given scope, and
 * returns them in input order. awaitAll fails as soon as any single load fails.
 */
package app.player.media

import androidx.media3.common.MediaItem
import com.kargadan.nextplayer.feature.player.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PlaybackItemsLoader(
    private val items: List<MediaItem>,
    private val playerService: PlayerService
) {
    suspend fun loadAll(scope: CoroutineScope): List<MediaItem> =
        items.map { item ->
            scope.async { PlaybackItemLoader(item, playerService).load() }
        }.awaitAll()
}
