// PluginGeneratedSerialDescriptor and the primitive serializers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.SimpleResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps SimpleResponse to two elements, success and message, and both are flagged optional.
 */
object SimpleResponseSerializer : GeneratedSerializer<SimpleResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.SimpleResponse", this, 2).apply {
            addElement("success", true)
            addElement("message", true)
        }

    /**
     * The serializers follow index order: Boolean for success and nullable String for message.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = String.serializer().nullable
        return arrayOf(BooleanSerializer, nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SimpleResponse) {
        // Both properties are read once, before the structure is opened, and the encoding block
        // then uses these locals.
        val message = value.message
        val success: Boolean = value.success
        encoder.encodeStructure(descriptor) {
            // success is written only when it is true or when the format asks for default values.
            // For example, with success false, message null and defaults turned off, neither
            // element is written, which in Json gives {}.
            if (shouldEncodeElementDefault(descriptor, 0) || success) {
                encodeBooleanElement(descriptor, 0, success)
            }
            // message is skipped when it is null, unless the format asks for default values.
            if (shouldEncodeElementDefault(descriptor, 1) || message != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
            }
        }
    }

    /**
     * Both elements are optional, so it is valid for input to supply neither of them.
     */
    override fun deserialize(decoder: Decoder): SimpleResponse {
        var message: String? = null
        // bit mask of the elements that were decoded
        var seen = 0
        // If the input never supplies success, it remains false.
        var success = false
        decoder.decodeStructure(descriptor) {
            // In sequential mode both elements are read in order, and the mask is set to 3, which
            // is 1 or 2.
            if (decodeSequentially()) {
                success = decodeBooleanElement(descriptor, 0)
                message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seen = 3
            } else {
                var done = false
                while (!done) {
                    // In keyed mode each element sets its bit. For example, input of {} leaves the
                    // mask at 0, success false and message null. Any index other than 0 or 1
                    // throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            success = decodeBooleanElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The constructor takes the mask first, then message, then success, which is the reverse
        // of their element indexes.
        return SimpleResponse(seen, message, success)
    }
}
