/*
 * Runs one MediaRelationLoader batch load on a fixed connection, chosen by kind: 0 loads audio
 * streams, 1 extras, 2 subtitle streams, and any other value details.
 */
package app.media.query

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.media.model.MediaDetails
import app.media.model.MediaExtras
import app.util.Callback1
import kotlin.Unit

class RelationLoadTask(
    private val relationLoader: MediaRelationLoader,
    private val connection: SQLiteConnection,
    private val kind: Int,
) : Callback1<ArrayMap<String, Any?>, Unit> {

    /**
     * The casts are unchecked, so a map whose values don't match kind fails only later, where
     * those values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uriCollector: ArrayMap<String, Any?>) {
        when (kind) {
            0 -> run { relationLoader.loadAudioStreams(connection, uriCollector as ArrayMap<String, MutableList<ExternalAudioSource>>) }
            1 -> run { relationLoader.loadExtras(connection, uriCollector as ArrayMap<String, MediaExtras?>) }
            2 -> run { relationLoader.loadSubtitleStreams(connection, uriCollector as ArrayMap<String, MutableList<SubtitleTrack>>) }
            else -> run { relationLoader.loadDetails(connection, uriCollector as ArrayMap<String, MediaDetails?>) }
        }
    }
}
