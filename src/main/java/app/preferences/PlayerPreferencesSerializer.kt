/*
 * Stores PlayerPreferences as JSON text for a DataStore. readFrom decodes the whole stream, and
 * writeTo encodes the value and writes it as bytes; both use the same Json instance. A malformed
 * file surfaces as CorruptionException rather than as a serialization error. defaultValue builds a
 * fresh instance each time it is read.
 */
package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.kargadan.nextplayer.core.model.LoopMode
import com.kargadan.nextplayer.core.model.PlayerPreferences
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import com.kargadan.nextplayer.core.model.DoubleTapGesture
import com.kargadan.nextplayer.core.model.Font
import com.kargadan.nextplayer.core.model.DecoderPriority
import com.kargadan.nextplayer.core.model.ControlButtonsPosition
import com.kargadan.nextplayer.core.model.VideoZoom
import com.kargadan.nextplayer.core.model.ScreenOrientation
import com.kargadan.nextplayer.core.model.FastSeek
import com.kargadan.nextplayer.core.model.Resume

object PlayerPreferencesSerializer :
    Serializer<PlayerPreferences> {
    /**
     * Unknown keys are skipped, so a stored file holding fields this model lacks still decodes.
     */
    val json = Json { ignoreUnknownKeys = true }

    override suspend fun readFrom(stream: InputStream): PlayerPreferences {
        return try {
            json.decodeFromString(
                deserializer = PlayerPreferences.serializer(),
                string = stream.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            // Only serialization failures are wrapped; an I/O exception from readBytes propagates
            // as it is.
            throw CorruptionException("Cannot read datastore", exception)
        }
    }

    /**
     * The arguments are positional, so they bind to the PlayerPreferences parameters by order.
     * Inserting or reordering a constructor parameter shifts these values unless the types stop
     * lining up and compilation fails.
     */
    override val defaultValue: PlayerPreferences
        get() = PlayerPreferences(
            Resume.YES, false, 0.5f, FastSeek.AUTO, 120000L, true,
            ScreenOrientation.VIDEO_ORIENTATION, ControlButtonsPosition.LEFT,
            VideoZoom.BEST_FIT, 1.0f, 2, 10, true, true, false, LoopMode.OFF, true, true, true,
            DoubleTapGesture.BOTH, false, 2.0f, "",
            true, true, true, false, false, "", "", 20, false, Font.DEFAULT, true, true,
            DecoderPriority.PREFER_DEVICE,
        )

    /**
     * The text is encoded as UTF-8, which matches decodeToString in readFrom, and the stream is
     * left open for the caller.
     */
    override suspend fun writeTo(preferences: PlayerPreferences, output: OutputStream) {
        output.write(
            json.encodeToString(
                serializer = PlayerPreferences.serializer(),
                value = preferences
            ).toByteArray()
        )
    }
}
