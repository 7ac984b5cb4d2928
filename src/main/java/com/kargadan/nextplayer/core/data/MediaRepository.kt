package com.kargadan.nextplayer.core.data

import android.net.Uri
import com.kargadan.nextplayer.core.database.HistoryDao
import com.kargadan.nextplayer.core.database.MediaDao
import com.kargadan.nextplayer.core.database.MediumEntity
import com.kargadan.nextplayer.core.database.MediumStateEntity
import com.kargadan.nextplayer.core.database.PlaybackEntry
import com.kargadan.nextplayer.core.database.PlaylistDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The player's access to the media database, keyed by the media URI. */
class MediaRepository(
    val playlistDao: PlaylistDao,
    val historyDao: HistoryDao,
    val mediaDao: MediaDao,
) {
    /** The stored video (display name, thumbnail), or null if it was never indexed. */
    suspend fun loadSession(uri: String): MediumEntity? = withContext(Dispatchers.IO) { mediaDao.readMedium(uri) }

    /** The video's path and the subtitles stored for it, or null if none were stored. */
    suspend fun fetchEntry(uri: String): PlaybackEntry? = withContext(Dispatchers.IO) { mediaDao.readEntry(uri) }

    /** Remembers [subtitle] with the video, so it loads again the next time the video plays. */
    suspend fun addExternalSubtitle(uri: String, subtitle: Uri) = withContext(Dispatchers.IO) {
        // The stored row is updated, so its playback position stays.
        val state = mediaDao.readState(uri) ?: MediumStateEntity().also { it.uri = uri }
        if (subtitle in state.externalSubs) return@withContext
        state.externalSubs = state.externalSubs + subtitle
        mediaDao.upsertState(state)
    }
}
