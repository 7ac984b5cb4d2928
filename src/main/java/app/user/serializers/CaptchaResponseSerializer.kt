// Like plugin-generated code, these serializers use kotlinx.serialization's @PublishedApi internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.CaptchaResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes CaptchaResponse as a structure of four elements. The element indices 0 to 3 are
 * shared by the descriptor, childSerializers, deserialize and serialize, so adding, removing or
 * reordering an element means changing all four together.
 */
object CaptchaResponseSerializer : GeneratedSerializer<CaptchaResponse> {
    /**
     * The count of 4 must match the number of addElement calls. The flag in each addElement marks
     * whether the element is optional: only "success" is required, while "question", "username"
     * and "message" may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.CaptchaResponse", this, 4).also {
            it.addElement("success", false)
            it.addElement("question", true)
            it.addElement("username", true)
            it.addElement("message", true)
        }

    /**
     * The serializers are listed by element index: position 0 is the Boolean for "success", and
     * positions 1 to 3 are nullable strings. A format can use them to walk the element types
     * without needing a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CaptchaResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var success = false
        var question: String? = null
        var username: String? = null
        var message: String? = null
        // Bit mask of the elements read from the input
        var seen = 0
        // In sequential mode the decoder delivers every element once, in declaration order. This
        // branch therefore reads indices 0 to 3 directly and sets all four bits at once (1+2+4+8 =
        // 15).
        val decodeSequentially = compositeDecoder.decodeSequentially()
        if (decodeSequentially) {
            success = compositeDecoder.decodeBooleanElement(descriptor, 0)
            // The current value, which is null at this point, is passed in as the previous value
            // for the element.
            question = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, question)
            username = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, username)
            message = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, message)
            seen = 15
        } else {
            // Otherwise elements may arrive in any order or be missing, and each index sets only
            // its own bit. For example, input with only "success" and "message" leaves seen at 1
            // or 8 = 9.
            while (true) {
                // Any index outside 0 to 3 ends decoding with UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        question =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, question)
                        seen = seen or 2
                    }
                    2 -> {
                        username =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, username)
                        seen = seen or 4
                    }
                    3 -> {
                        message =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, message)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read, so the decoder can close the structure
        // before the object is built.
        compositeDecoder.endStructure(descriptor)
        // The mask goes in as the first constructor argument, so the class receives both the
        // values and which of them came from the input. Elements that were not read keep the
        // defaults set above.
        return CaptchaResponse(seen, success, question, username, message)
    }

    /**
     * Only "success" is written unconditionally; the three optional elements are written
     * conditionally below.
     */
    override fun serialize(encoder: Encoder, value: CaptchaResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.success)
        // An optional element holding null is skipped unless the encoder asks for default values
        // to be written. Any non-null value is always written, and the same rule repeats for
        // "username" and "message".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.question != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.question)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.username != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.username)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.message != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.message)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the inherited default, because CaptchaResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

}
