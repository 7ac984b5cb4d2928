/*
 * Reads rows of the media table through one prepared statement and wraps each row in a
 * MediumWithInfo together with its details, extras, external audio sources and subtitle tracks.
 * The mode fixed at construction chooses the query. Mode 0 treats the argument as a uri and gives
 * one result or null. Any other mode treats it as a parent path and gives a list. Both branches
 * run two passes over the same statement: the first seeds four uri-keyed maps, MediaRelationLoader
 * fills them in batch, and the second builds the records and reads the relations back by uri.
 */
package app.media.query

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.medium.MediumWithInfo
import app.media.model.MediaDetails
import app.media.model.MediaExtras
import app.media.model.MediaRecord
import app.util.Callback1

/**
 * The same argument string is bound into either query. invoke returns Any?, so the caller casts to
 * MediumWithInfo? for mode 0 or to a list of MediumWithInfo otherwise.
 */
class MediaQuery(
    private val argument: String,
    private val relationLoader: MediaRelationLoader,
    private val mode: Int,
) : Callback1<SQLiteConnection, Any?> {

    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        // Loads the single medium with the given uri, or null if there is none.
        0 -> run {
            val statement = connection.prepare("SELECT * FROM media WHERE uri = ?")

            // The finally block closes the statement on every exit: a returned row, a null result,
            // or an exception from a column lookup or a loader.
            try {
                statement.bindText(1, argument)

                // Indices are resolved once by name. getColumnIndexOrThrow throws if the table
                // lacks any of these columns, before any row is read.
                val uriStatIdx = getColumnIndexOrThrow(statement, "uri")
                val pathStatIdx = getColumnIndexOrThrow(statement, "path")
                val filenameStatIdx = getColumnIndexOrThrow(statement, "filename")
                val parentPathStatIdx = getColumnIndexOrThrow(statement, "parent_path")
                val lastModifiedStatIdx = getColumnIndexOrThrow(statement, "last_modified")
                val sizeStatIdx = getColumnIndexOrThrow(statement, "size")
                val resWidthStatIdx = getColumnIndexOrThrow(statement, "width")
                val resHeightStatIdx = getColumnIndexOrThrow(statement, "height")
                val durationStatIdx = getColumnIndexOrThrow(statement, "duration")
                val mediaStoreIdStatIdx = getColumnIndexOrThrow(statement, "media_store_id")
                val formatStatIdx = getColumnIndexOrThrow(statement, "format")
                val thumbnailStatIdx = getColumnIndexOrThrow(statement, "thumbnail_path")

                // The maps start empty and are keyed by uri, so a uri repeated across rows gets
                // one entry and is loaded only once.
                val uriCollector = ArrayMap<String, MediaDetails?>(0)
                val extrasCollector = ArrayMap<String, MediaExtras?>(0)
                val audioCollector = ArrayMap<String, MutableList<ExternalAudioSource>>(0)
                val subtitleCollector = ArrayMap<String, MutableList<SubtitleTrack>>(0)
                // First pass collects the keys so the relations can be loaded in batches.
                while (statement.step()) {
                    uriCollector[statement.getText(uriStatIdx)] = null
                    extrasCollector[statement.getText(uriStatIdx)] = null
                    val audioKey = statement.getText(uriStatIdx)
                    // The containsKey check keeps the list already created for a repeated uri
                    // instead of replacing it.
                    if (!audioCollector.containsKey(audioKey)) {
                        audioCollector[audioKey] = ArrayList()
                    }
                    val subtitleKey = statement.getText(uriStatIdx)
                    if (!subtitleCollector.containsKey(subtitleKey)) {
                        subtitleCollector[subtitleKey] = ArrayList()
                    }
                }
                // reset rewinds the statement to before its first row and keeps the bound
                // argument, so the second pass sees the same rows without preparing the query
                // again.
                statement.reset()
                // The second pass reads whatever these four calls leave in the maps. An entry they
                // leave untouched stays null or an empty list, as seeded above.
                relationLoader.loadDetails(connection, uriCollector)
                relationLoader.loadExtras(connection, extrasCollector)
                relationLoader.loadAudioStreams(connection, audioCollector)
                relationLoader.loadSubtitleStreams(connection, subtitleCollector)

                // Only the first row becomes a result, and any further rows with the same uri are
                // ignored. An empty result gives null, after the loaders have run on empty maps.
                if (statement.step()) {
                    val uri = statement.getText(uriStatIdx)

                    // width and height are read with getLong and narrowed with toInt, which keeps
                    // the low 32 bits, so 4294967297 becomes 1. Only format and thumbnail_path are
                    // checked for SQL NULL.
                    val mediaRecord = MediaRecord(
                        uri = uri,
                        path = statement.getText(pathStatIdx),
                        filename = statement.getText(filenameStatIdx),
                        parentPath = statement.getText(parentPathStatIdx),
                        lastModified = statement.getLong(lastModifiedStatIdx),
                        size = statement.getLong(sizeStatIdx),
                        width = statement.getLong(resWidthStatIdx).toInt(),
                        height = statement.getLong(resHeightStatIdx).toInt(),
                        duration = statement.getLong(durationStatIdx),
                        mediaStoreId = statement.getLong(mediaStoreIdStatIdx),
                        format = if (statement.isNull(formatStatIdx)) null else statement.getText(formatStatIdx),
                        thumbnailPath = if (statement.isNull(thumbnailStatIdx)) null else statement.getText(thumbnailStatIdx),
                    )
                    val detail = uriCollector[statement.getText(uriStatIdx)]
                    val extras = extrasCollector[statement.getText(uriStatIdx)]
                    // getValue throws NoSuchElementException for a missing key. Every uri stepped
                    // here was given a list in the first pass, so the lookup finds one.
                    val externalSources = audioCollector.getValue(statement.getText(uriStatIdx))
                    val subtitles = subtitleCollector.getValue(statement.getText(uriStatIdx))
                    MediumWithInfo(
                        medium = mediaRecord,
                        details = detail,
                        extras = extras,
                        externalSources = externalSources,
                        subtitles = subtitles
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        // Loads all media in the given parent directory.
        else -> run {
            // Same two-pass flow as mode 0, but this branch matches on parent_path and keeps every
            // row.
            val statement = connection.prepare("SELECT * FROM media WHERE parent_path = ?")
            try {
                statement.bindText(1, argument)

                val uriStatIdx = getColumnIndexOrThrow(statement, "uri")
                val pathStatIdx = getColumnIndexOrThrow(statement, "path")
                val filenameStatIdx = getColumnIndexOrThrow(statement, "filename")
                val parentPathStatIdx = getColumnIndexOrThrow(statement, "parent_path")
                val lastModifiedStatIdx = getColumnIndexOrThrow(statement, "last_modified")
                val sizeStatIdx = getColumnIndexOrThrow(statement, "size")
                val resWidthStatIdx = getColumnIndexOrThrow(statement, "width")
                val resHeightStatIdx = getColumnIndexOrThrow(statement, "height")
                val durationStatIdx = getColumnIndexOrThrow(statement, "duration")
                val mediaStoreIdStatIdx = getColumnIndexOrThrow(statement, "media_store_id")
                val formatStatIdx = getColumnIndexOrThrow(statement, "format")
                val thumbnailStatIdx = getColumnIndexOrThrow(statement, "thumbnail_path")

                val uriCollector = ArrayMap<String, MediaDetails?>(0)
                val extrasCollector = ArrayMap<String, MediaExtras?>(0)
                val audioCollector = ArrayMap<String, MutableList<ExternalAudioSource>>(0)
                val subtitleCollector = ArrayMap<String, MutableList<SubtitleTrack>>(0)
                // First pass collects the keys so the relations can be loaded in batches.
                while (statement.step()) {
                    uriCollector[statement.getText(uriStatIdx)] = null
                    extrasCollector[statement.getText(uriStatIdx)] = null
                    val audioKey = statement.getText(uriStatIdx)
                    if (!audioCollector.containsKey(audioKey)) {
                        audioCollector[audioKey] = ArrayList()
                    }
                    val subtitleKey = statement.getText(uriStatIdx)
                    if (!subtitleCollector.containsKey(subtitleKey)) {
                        subtitleCollector[subtitleKey] = ArrayList()
                    }
                }
                statement.reset()
                relationLoader.loadDetails(connection, uriCollector)
                relationLoader.loadExtras(connection, extrasCollector)
                relationLoader.loadAudioStreams(connection, audioCollector)
                relationLoader.loadSubtitleStreams(connection, subtitleCollector)

                val list = ArrayList<MediumWithInfo>()

                // The query has no ORDER BY, so the list follows the order in which SQLite returns
                // the rows.
                while (statement.step()) {
                    val uri = statement.getText(uriStatIdx)

                    val mediaRecord = MediaRecord(
                        uri = uri,
                        path = statement.getText(pathStatIdx),
                        filename = statement.getText(filenameStatIdx),
                        parentPath = statement.getText(parentPathStatIdx),
                        lastModified = statement.getLong(lastModifiedStatIdx),
                        size = statement.getLong(sizeStatIdx),
                        width = statement.getLong(resWidthStatIdx).toInt(),
                        height = statement.getLong(resHeightStatIdx).toInt(),
                        duration = statement.getLong(durationStatIdx),
                        mediaStoreId = statement.getLong(mediaStoreIdStatIdx),
                        format = if (statement.isNull(formatStatIdx)) null else statement.getText(formatStatIdx),
                        thumbnailPath = if (statement.isNull(thumbnailStatIdx)) null else statement.getText(thumbnailStatIdx),
                    )
                    val detail = uriCollector[statement.getText(uriStatIdx)]
                    val extras = extrasCollector[statement.getText(uriStatIdx)]
                    val externalSources = audioCollector.getValue(statement.getText(uriStatIdx))
                    val subtitles = subtitleCollector.getValue(statement.getText(uriStatIdx))
                    // Rows that share a uri receive the same list instances for external sources
                    // and subtitles.
                    list += MediumWithInfo(
                        medium = mediaRecord,
                        details = detail,
                        extras = extras,
                        externalSources = externalSources,
                        subtitles = subtitles
                    )
                }

                // A directory with no rows yields an empty list, not null.
                list
            } finally {
                statement.close()
            }
        }
    }
}
