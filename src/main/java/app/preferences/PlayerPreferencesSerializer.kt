package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.kargadan.nextplayer.core.model.LoopMode
import com.kargadan.nextplayer.core.model.PlayerPreferences
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.mediainfo.BothOption
import app.mediainfo.DefaultOption
import app.mediainfo.DevicePreference
import app.mediainfo.LeftRightOption
import app.mediainfo.ScaleMode
import app.mediainfo.VideoOrientation
import app.mediainfo.AutoOption
import app.mediainfo.YesNoOption

object PlayerPreferencesSerializer :
    Serializer<PlayerPreferences> {
    /**
     * Unknown stored keys are ignored, so files with fields the model has dropped still load.
     */
    val json = Json { ignoreUnknownKeys = true }

    override suspend fun readFrom(stream: InputStream): PlayerPreferences {
        return try {
            json.decodeFromString(
                deserializer = PlayerPreferences.serializer(),
                string = stream.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            // Only SerializationException becomes CorruptionException, and read errors from the
            // stream propagate unchanged.
            throw CorruptionException("Cannot read datastore", exception)
        }
    }

    /**
     * The arguments are positional and must follow the PlayerPreferences constructor order. Adding
     * or reordering a parameter of the same type would shift values without a compile error.
     */
    override val defaultValue: PlayerPreferences
        get() = PlayerPreferences(
            YesNoOption.YES, false, 0.5f, AutoOption.AUTO, 120000L, true,
            VideoOrientation.VIDEO_ORIENTATION, LeftRightOption.LEFT,
            ScaleMode.BEST_FIT, 1.0f, 2, 10, true, true, false, LoopMode.OFF, true, true, true,
            BothOption.BOTH, false, 2.0f, "",
            true, true, true, false, false, "", "", 20, false, DefaultOption.DEFAULT, true, true,
            DevicePreference.PREFER_DEVICE,
        )

    /**
     * The text is encoded as UTF-8, which matches decodeToString in readFrom.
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
