/*
 * Runs one of several operations on the argument, chosen by switching_field, each using the single
 * stored string. The operations are: load an HTML page into a WebView, merge two strings, set a
 * description and role on a PopupLayer, hash a HandshakeSource with a named digest algorithm, or
 * look up one row of the media or media_state table by uri. The constructor fixes both fields, so
 * one instance always performs the same operation. Branches that only cause side effects return
 * NoResult.INSTANCE, while the others return their computed value or null.
 */
package app.movie.ui2

import G7.NoResult
import J0.CursorHelper
import U7.Callback1
import Z0.PopupLayer
import Z0.PopupLayerProperties
import android.webkit.WebView
import b4.Connection
import c8.TextChecks
import io.ktor.network.util.DefaultByteBufferPool
import java.security.MessageDigest
import o1.StringBuilderHelper
import q8.HandshakeSource
import q8.HandshakeUtil
import r5.MediaDetails
import r5.MediaRecord

class DispatchLambda : Callback1 {
    /**
     * Values 0 to 5 pick a branch; any other value falls to the else branch, which does the same
     * as case 2.
     */
    @JvmField val switching_field: Int
    /**
     * Read by every branch. It is the HTML, the first string, the description, the digest
     * algorithm name or the uri, depending on the branch.
     */
    @JvmField val value: String

    constructor(str: String, i: Int) {
        this.switching_field = i
        this.value = str
    }

    /**
     * Casts obj to the type the chosen branch needs, so an argument of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun invoke(obj: Any?): Any? {
        when (switching_field) {
            0 -> {
                val webView = obj as WebView
                val str = value
                // The asset base URL lets relative links inside the HTML resolve against the app's
                // bundled assets.
                webView.loadDataWithBaseURL("file:///android_asset/", str, "text/html", "utf-8", null)
                return NoResult.INSTANCE
            }
            1 -> {
                val str2 = obj as String
                var str3 = value
                // When the check holds, the longer of the two strings wins, and a tie goes to obj.
                // With value "ab", a three-character obj is returned and a one-character obj
                // leaves "ab". Otherwise value goes first and obj second to concat.
                if (TextChecks.isBlankText(str2)) {
                    if (str2.length >= str3.length) {
                        str3 = str2
                    }
                } else {
                    str3 = StringBuilderHelper.concat(str3, str2)
                }
                return str3
            }
            2 -> {
                val popupLayer = obj as PopupLayer
                PopupLayerProperties.setDescription(popupLayer, value)
                PopupLayerProperties.setRole(popupLayer, 5)
                return NoResult.INSTANCE
            }
            3 -> {
                val handshakeSource = obj as HandshakeSource
                // The algorithm name comes from value. An unknown name makes getInstance throw
                // NoSuchAlgorithmException before any buffer is borrowed.
                val messageDigest = MessageDigest.getInstance(value)!!
                // The finally block returns the buffer to the pool on every exit, including
                // exceptions, so nothing may hold it after this branch ends.
                val buffer = DefaultByteBufferPool.borrow()
                try {
                    while (!handshakeSource.isEndOfInput()) {
                        val remaining = buffer.remaining()
                        HandshakeUtil.readInto(handshakeSource, buffer)
                        val remainingAfter = buffer.remaining()
                        // The difference between remaining before and after the read is how much
                        // readInto wrote into the buffer.
                        if (remaining - remainingAfter == -1) {
                            break
                        }
                        // flip limits the buffer to the bytes just written so update hashes only
                        // them, and clear makes the full capacity writable for the next read.
                        buffer.flip()
                        messageDigest.update(buffer)
                        buffer.clear()
                    }
                    // digest finishes the hash over everything fed in, for example 32 bytes for
                    // SHA-256.
                    return messageDigest.digest()
                } finally {
                    DefaultByteBufferPool.recycle(buffer)
                }
            }
            4 -> {
                val str4 = value
                // value is bound to the single placeholder, whose index starts at 1.
                val statement = (obj as Connection).prepare("SELECT * FROM media WHERE uri = ?")
                try {
                    statement.bindText(1, str4)
                    // Column positions are looked up by name because SELECT * leaves their order
                    // to the table schema.
                    val uriIndex = CursorHelper.columnIndex(statement, "uri")
                    val pathIndex = CursorHelper.columnIndex(statement, "path")
                    val fileNameIndex = CursorHelper.columnIndex(statement, "filename")
                    val parentPathIndex = CursorHelper.columnIndex(statement, "parent_path")
                    val lastModifiedIndex = CursorHelper.columnIndex(statement, "last_modified")
                    val sizeIndex = CursorHelper.columnIndex(statement, "size")
                    val widthIndex = CursorHelper.columnIndex(statement, "width")
                    val heightIndex = CursorHelper.columnIndex(statement, "height")
                    val durationIndex = CursorHelper.columnIndex(statement, "duration")
                    val mediaStoreIdIndex = CursorHelper.columnIndex(statement, "media_store_id")
                    val formatIndex = CursorHelper.columnIndex(statement, "format")
                    val thumbnailPathIndex = CursorHelper.columnIndex(statement, "thumbnail_path")
                    // No matching row gives null. When several rows match, only the first is read.
                    if (!statement.step()) {
                        return null
                    }
                    val uri = statement.getText(uriIndex)
                    val path = statement.getText(pathIndex)
                    val fileName = statement.getText(fileNameIndex)
                    val parentPath = statement.getText(parentPathIndex)
                    val j = statement.getLong(lastModifiedIndex)
                    val j2 = statement.getLong(sizeIndex)
                    // toInt keeps only the low 32 bits, so stored widths and heights outside the
                    // Int range would change value.
                    val i = statement.getLong(widthIndex).toInt()
                    val i2 = statement.getLong(heightIndex).toInt()
                    val j3 = statement.getLong(durationIndex)
                    val j4 = statement.getLong(mediaStoreIdIndex)
                    // Only format and thumbnail_path are checked for NULL. The other columns are
                    // read as stored.
                    return MediaRecord(uri, path, fileName, parentPath, j, j2, i, i2, j3, j4, if (statement.isNull(formatIndex)) null else statement.getText(formatIndex), if (statement.isNull(thumbnailPathIndex)) null else statement.getText(thumbnailPathIndex))
                } finally {
                    // Closing in finally also covers the early null return and any read failure.
                    statement.close()
                }
            }
            5 -> {
                val str5 = value
                // Follows the same prepare, bind, step and close sequence as case 4, against
                // media_state.
                val statement = (obj as Connection).prepare("SELECT * FROM media_state WHERE uri = ?")
                try {
                    statement.bindText(1, str5)
                    val uriIndex = CursorHelper.columnIndex(statement, "uri")
                    val playbackPositionIndex = CursorHelper.columnIndex(statement, "playback_position")
                    val audioTrackIndex = CursorHelper.columnIndex(statement, "audio_track_index")
                    val subtitleTrackIndex = CursorHelper.columnIndex(statement, "subtitle_track_index")
                    val playbackSpeedIndex = CursorHelper.columnIndex(statement, "playback_speed")
                    val lastPlayedTimeIndex = CursorHelper.columnIndex(statement, "last_played_time")
                    val externalSubsIndex = CursorHelper.columnIndex(statement, "external_subs")
                    val videoScaleIndex = CursorHelper.columnIndex(statement, "video_scale")
                    if (!statement.step()) {
                        return null
                    }
                    val uri = statement.getText(uriIndex)
                    val j5 = statement.getLong(playbackPositionIndex)
                    // The audio track, subtitle track, speed and last-played columns become null
                    // when NULL. Speed and video_scale are narrowed from Double to Float, and
                    // external_subs is read without a NULL check.
                    return MediaDetails(uri, j5, if (statement.isNull(audioTrackIndex)) null else Integer.valueOf(statement.getLong(audioTrackIndex).toInt()), if (statement.isNull(subtitleTrackIndex)) null else Integer.valueOf(statement.getLong(subtitleTrackIndex).toInt()), if (statement.isNull(playbackSpeedIndex)) null else java.lang.Float.valueOf(statement.getDouble(playbackSpeedIndex).toFloat()), if (statement.isNull(lastPlayedTimeIndex)) null else java.lang.Long.valueOf(statement.getLong(lastPlayedTimeIndex)), statement.getText(externalSubsIndex), statement.getDouble(videoScaleIndex).toFloat())
                } finally {
                    statement.close()
                }
            }
            else -> {
                val popupLayer2 = obj as PopupLayer
                PopupLayerProperties.setDescription(popupLayer2, value)
                PopupLayerProperties.setRole(popupLayer2, 5)
                return NoResult.INSTANCE
            }
        }
    }
}
