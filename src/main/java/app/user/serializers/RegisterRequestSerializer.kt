/*
 * Converts RegisterRequest to and from any kotlinx.serialization format element by element, using
 * the seven-element descriptor built in the companion object. Decoding reads either in fixed index
 * order or key by key. It collects the values in local variables and records each element it met
 * as one bit of a mask, then hands the mask and the values to the RegisterRequest constructor.
 * Encoding always writes the four string elements, and writes the three nullable ones only when
 * they are non-null or the format asks for defaults. Indices 0 to 6 must agree across the
 * descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.RegisterRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * Listed in element index order: four plain strings, then three nullable strings for gender,
     * mbti_type and captcha.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): RegisterRequest {
        val desc = descriptor
        // Each variable stays null unless its element is read, and a missing element only shows up
        // as a zero bit in seen, since nothing in this method checks for required keys.
        var username: String? = null
        var email: String? = null
        var password1: String? = null
        var password2: String? = null
        var gender: String? = null
        var mbtiType: String? = null
        var captcha: String? = null
        // Bit mask of the elements present in the input
        var seen = 0
        val c = decoder.beginStructure(desc)
        // Formats that report sequential decoding deliver every element in index order, so each
        // one is read exactly once without asking for indices.
        if (c.decodeSequentially()) {
            username = c.decodeStringElement(desc, 0)
            email = c.decodeStringElement(desc, 1)
            password1 = c.decodeStringElement(desc, 2)
            password2 = c.decodeStringElement(desc, 3)
            gender = c.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            mbtiType = c.decodeNullableSerializableElement(desc, 5, String.serializer(), null)
            captcha = c.decodeNullableSerializableElement(desc, 6, String.serializer(), null)
            // All seven bits are set: 1+2+4+8+16+32+64 = 127.
            seen = 127
        } else {
            while (true) {
                // Gives the next element's index from the input, or -1 once the structure is
                // exhausted; any index outside 0..6 ends in UnknownFieldException.
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        username = c.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        email = c.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        password1 = c.decodeStringElement(desc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        password2 = c.decodeStringElement(desc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the decoder the earlier result; the bit is set even when the
                        // decoded value is null.
                        gender = c.decodeNullableSerializableElement(desc, 4, String.serializer(), gender)
                        seen = seen or 0x10
                    }
                    5 -> {
                        mbtiType = c.decodeNullableSerializableElement(desc, 5, String.serializer(), mbtiType)
                        seen = seen or 0x20
                    }
                    6 -> {
                        captcha = c.decodeNullableSerializableElement(desc, 6, String.serializer(), captcha)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // The mask goes first; for input holding only username and email, seen is 1 or 2 = 3.
        return RegisterRequest(seen, username, email, password1, password2, gender, mbtiType, captcha)
    }

    override fun serialize(encoder: Encoder, value: RegisterRequest) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.username)
        c.encodeStringElement(desc, 1, value.email)
        c.encodeStringElement(desc, 2, value.password1)
        c.encodeStringElement(desc, 3, value.password2)
        // Indices 4, 5 and 6 follow the same rule: they are written only when non-null or when
        // shouldEncodeElementDefault reports that the format wants defaults.
        if (c.shouldEncodeElementDefault(desc, 4) || value.gender != null) {
            c.encodeNullableSerializableElement(desc, 4, String.serializer(), value.gender)
        }
        if (c.shouldEncodeElementDefault(desc, 5) || value.mbtiType != null) {
            c.encodeNullableSerializableElement(desc, 5, String.serializer(), value.mbtiType)
        }
        if (c.shouldEncodeElementDefault(desc, 6) || value.captcha != null) {
            c.encodeNullableSerializableElement(desc, 6, String.serializer(), value.captcha)
        }
        c.endStructure(desc)
    }

    companion object {
        val INSTANCE = RegisterRequestSerializer()
        /**
         * INSTANCE is declared above this property, so it is already set when it is passed here as
         * the descriptor's serializer.
         */
        private val generatedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.RegisterRequest", INSTANCE, 7).apply {
                // false marks the first four elements as required, and true on the last three
                // marks them optional.
                addElement("username", false)
                addElement("email", false)
                addElement("password1", false)
                addElement("password2", false)
                addElement("gender", true)
                // The serial name is mbti_type while the property is mbtiType, so input keys must
                // use the underscore form.
                addElement("mbti_type", true)
                addElement("captcha", true)
            }
    }
}
