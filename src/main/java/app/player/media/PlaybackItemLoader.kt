/*
 * Turns one requested media item into a playable one. It looks up stored session details and an
 * entry for the item's media id, then picks a display title and artwork. Subtitle tracks are
 * attached from three sources: the request's own configurations, external subtitle URIs recorded
 * for the entry, and URIs collected beside the file on disk. The returned item keeps the request's
 * other settings through buildUpon.
 */
package app.player.media

import android.content.ContentResolver
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.kargadan.nextplayer.feature.player.service.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.compose.AppHelpers2
import app.media.UnindexedUriCollector
import subtitle.uriToSubtitleConfiguration
import com.lanterex.R

class PlaybackItemLoader(
    private val request: MediaItem,
    private val playerService: PlayerService
) {
    private val mediaId = request.mediaId
    /**
     * The media id itself is parsed as a URI and is used for file name and path lookups when the
     * repository has no data.
     */
    val uri = Uri.parse(mediaId)
    private val handler = playerService.mediaRepository

    private val plTitle = request.mediaMetadata.title

    suspend fun load(): MediaItem {
        val details = handler.loadSession(mediaId)
        val entry = handler.fetchEntry(mediaId)

        // Title order is the request's own metadata title, then the stored display name, then the
        // name resolved from the URI.
        val display = plTitle ?: details?.displayName
        ?: AppHelpers2.getFileName(playerService, uri)

        // Without a thumbnail the artwork points at a bundled drawable resource
        val thumb = details?.thumbnailPath
            ?.let { url -> Uri.parse(url) }
            ?: Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(playerService.resources.getResourcePackageName(R.drawable.ic_artwork_placeholder))
                .appendPath(playerService.resources.getResourceTypeName(R.drawable.ic_artwork_placeholder))
                .appendPath(playerService.resources.getResourceEntryName(R.drawable.ic_artwork_placeholder))
                .build()


        val nestedContentUris = entry?.externalSubs ?: emptyList()

        val path = entry?.path
            ?: AppHelpers2.getFilePathFromUri(playerService, uri)

        // The scan beside the file runs on the Default dispatcher; with no resolvable path, no
        // nearby URIs are added.
        val nearbyVideoUris = if (path != null) {
            File(path).let { file ->
                withContext(Dispatchers.Default) {
                    UnindexedUriCollector(
                        nestedContentUris,
                        file,
                        playerService
                    ).collect()
                }
            } ?: emptyList()
        } else emptyList<Uri>()


        val items = request.localConfiguration?.subtitleConfigurations ?: emptyList()

        // Nearby URIs come first, then the entry's external ones, and each is converted using the
        // preferred subtitle text encoding.
        val currentPlaylistItems = (nearbyVideoUris + nestedContentUris).map {
            uriToSubtitleConfiguration(
                playerService,
                it,
                playerService.playerPreferences.subtitleTextEncoding,
                false
            )
        }

        return request.buildUpon().apply {
            // The request's subtitles stay first and the new ones are appended, with no
            // deduplication.
            setSubtitleConfigurations(items + currentPlaylistItems)
            // The metadata is replaced by a fresh one holding only title and artwork, so other
            // fields of the request's metadata are dropped.
            setMediaMetadata(MediaMetadata.Builder().apply {
                setTitle(display)
                setArtworkUri(thumb)
            }.build())
        }.build()
    }
}
