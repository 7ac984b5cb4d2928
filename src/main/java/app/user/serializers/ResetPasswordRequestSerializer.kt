/*
 * Converts ResetPasswordRequest to and from kotlinx.serialization formats through a two-element
 * descriptor: a required email string and an optional time long. Decoding reads both elements in
 * order or by key, marks each one met in a bit mask, and passes the mask, time and email to the
 * constructor. Encoding always writes email, while time depends on the default check and a clock
 * comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.ResetPasswordRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ResetPasswordRequestSerializer : GeneratedSerializer<ResetPasswordRequest> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): ResetPasswordRequest {
        val desc = descriptor
        var email: String? = null
        // time starts at 0 because it is a primitive Long, so only the 2 bit of seen tells whether
        // it came from input.
        var time: Long = 0L
        // Bit mask of the elements present in the input
        var seen = 0
        val c = decoder.beginStructure(desc)
        if (c.decodeSequentially()) {
            email = c.decodeStringElement(desc, 0)
            time = c.decodeLongElement(desc, 1)
            // Both bits are set: 1 or 2 = 3.
            seen = 3
        } else {
            while (true) {
                // The loop ends on -1; any index other than 0 or 1 throws UnknownFieldException.
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        email = c.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        time = c.decodeLongElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // The arguments follow the constructor's order, with time ahead of email, which is unlike
        // the element indices.
        return ResetPasswordRequest(seen, time, email)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordRequest) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.email)
        // time is written when the format encodes defaults, or when it differs from
        // System.currentTimeMillis() read at this moment; a value equal to that reading is left
        // out.
        if (c.shouldEncodeElementDefault(desc, 1) || value.time != System.currentTimeMillis()) {
            c.encodeLongElement(desc, 1, value.time)
        }
        c.endStructure(desc)
    }

    companion object {
        val INSTANCE = ResetPasswordRequestSerializer()
        private val generatedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.ResetPasswordRequest", INSTANCE, 2).apply {
                addElement("email", false)
                // true marks time optional, so input may omit it and the decode loop then never
                // sets the 2 bit.
                addElement("time", true)
            }
    }
}
