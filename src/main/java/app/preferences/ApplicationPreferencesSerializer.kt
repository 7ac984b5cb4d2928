/*
 * Converts ApplicationPreferences to and from JSON text for a DataStore. readFrom reads every byte
 * of the stream and decodes it, and writeTo encodes the value and writes it out.
 */
package app.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.kargadan.nextplayer.core.model.ApplicationPreferences
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object ApplicationPreferencesSerializer :
    Serializer<ApplicationPreferences> {
    /**
     * Unknown keys are ignored, so stored JSON with extra fields still loads.
     */
    val json = Json { ignoreUnknownKeys = true }

    override suspend fun readFrom(stream: InputStream): ApplicationPreferences {
        return try {
            json.decodeFromString(
                deserializer = ApplicationPreferences.serializer(),
                string = stream.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            // Only SerializationException is converted; I/O errors pass through unchanged.
            throw CorruptionException("Cannot read datastore", exception)
        }
    }

    /**
     * Built with every constructor default, and a new instance is made on each read.
     */
    override val defaultValue: ApplicationPreferences
        get() = ApplicationPreferences(

        )

    override suspend fun writeTo(preferences: ApplicationPreferences, output: OutputStream) {
        output.write(
            json.encodeToString(
                serializer = ApplicationPreferences.serializer(),
                value = preferences
            ).toByteArray()
        )
    }
}
