/*
 * Converts ResetPasswordResponse to and from kotlinx.serialization formats through a descriptor
 * with two required string elements, status and message. Decoding reads them in order or by key
 * and records which ones were met as bits of a mask. Encoding writes both elements
 * unconditionally, with no default check, because neither element is optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.ResetPasswordResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ResetPasswordResponseSerializer : GeneratedSerializer<ResetPasswordResponse> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): ResetPasswordResponse {
        val desc = descriptor
        // Both stay null if their key is missing; the mask then lacks that bit, and this method
        // performs no presence check.
        var status: String? = null
        var message: String? = null
        // Bit mask of the elements present in the input
        var seen = 0
        val c = decoder.beginStructure(desc)
        if (c.decodeSequentially()) {
            status = c.decodeStringElement(desc, 0)
            message = c.decodeStringElement(desc, 1)
            // Bits 1 and 2 together give 3.
            seen = 3
        } else {
            while (true) {
                // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        status = c.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        message = c.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // Here the mask sits between status and message, matching this constructor's parameter
        // order rather than the element order.
        return ResetPasswordResponse(status, seen, message)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordResponse) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Both strings go out every time, in index order 0 then 1, because the descriptor marks
        // neither as optional.
        c.encodeStringElement(desc, 0, value.status)
        c.encodeStringElement(desc, 1, value.message)
        c.endStructure(desc)
    }

    companion object {
        val INSTANCE = ResetPasswordResponseSerializer()
        private val generatedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.ResetPasswordResponse", INSTANCE, 2).apply {
                // false on both elements makes each one required in the descriptor.
                addElement("status", false)
                addElement("message", false)
            }
    }
}
