/*
 * Loads a sorted media list once. It turns the URI into a file path and takes the folder that
 * holds it. It reads the preferences once, then queries the database for that folder's media, or
 * for all media. Each entity is mapped to a media item, and the list is sorted with the current
 * preferences. The first sorted result is returned. parentPath is rewritten on each call to load.
 */
package media

import android.net.Uri
import app.blog.ui.BlogRequestSetup
import app.database.createFlow
import app.media.mapper.toMedia
import app.media.sort.sortMedia
import app.mediainfo.DragController
import app.ui.util2.ComposeUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File

class MediaFolderLoader(
    private val deps: BlogRequestSetup,
    private val uri: Uri,
) {
    private var parentPath: String? = null

    suspend fun load(): List<*> {
        val filePath = ComposeUtils.getFilePathFromUri(deps.context, uri)

        // A URI that gives no file path yields an empty list, and no query is made.
        if (filePath == null) {
            return emptyList<Any?>()
        }

        parentPath = File(filePath).parent
        val preferences = deps.preferencesRepository.dataSource.preferences.first()

        // In the VIDEOS view mode the folder is cleared, so the unfiltered query is used.
        if (preferences.viewMode == DragController.VIDEOS) parentPath = null

        val mediaDao = deps.state.relationLoader.audioManager
        // These are the tables handed to createFlow along with each query.
        val tables = arrayOf(
            "media_state",
            "video_stream_info",
            "audio_stream_info",
            "subtitle_stream_info",
            "media",
        )
        // The field is copied into a local val so the lambdas capture one fixed, smart-castable
        // value.
        val folderPath = parentPath
        // Without a folder every medium is queried
        val mediaFlow = if (folderPath != null) {
            createFlow(mediaDao.database, tables) { mediaDao.readFolder(folderPath) }
                .map { entities -> entities.map { it.toMedia() } }
        } else {
            createFlow(mediaDao.database, tables) { mediaDao.readAll() }
                .map { entities -> entities.map { it.toMedia() } }
        }
        // first() returns the sorted list from the first media and preferences pair and then ends
        // collection, so the call returns one snapshot.
        return combine(
            mediaFlow,
            deps.state.preferencesRepository.dataSource.preferences,
        ) { media, currentPreferences ->
            sortMedia(media, currentPreferences)
        }
            .flowOn(deps.state.dispatcher)
            .first()
    }
}
