/*
 * Converts SubscriptionConfigDto to and from kotlinx.serialization formats using a required
 * Boolean enabled and an optional String dialog. Decoding gathers both values plus a bit mask of
 * the elements met, and passes them all to the constructor. Encoding always writes enabled, and
 * writes dialog only when it differs from the empty string or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.SubscriptionConfigDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class SubscriptionConfigDtoSerializer : GeneratedSerializer<SubscriptionConfigDto> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): SubscriptionConfigDto {
        val desc = descriptor
        // enabled defaults to false because it is a primitive; only the 1 bit of seen tells
        // whether it came from input.
        var enabled: Boolean = false
        var dialog: String? = null
        // Bit mask of the elements present in the input
        var seen = 0
        val c = decoder.beginStructure(desc)
        if (c.decodeSequentially()) {
            enabled = c.decodeBooleanElement(desc, 0)
            dialog = c.decodeStringElement(desc, 1)
            // Both elements are read, so 1 or 2 = 3.
            seen = 3
        } else {
            while (true) {
                // -1 ends the loop, and any index beyond 1 throws UnknownFieldException.
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        enabled = c.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        dialog = c.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // The argument order is mask, dialog, enabled, which is the reverse of the element
        // indices.
        return SubscriptionConfigDto(seen, dialog, enabled)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionConfigDto) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeBooleanElement(desc, 0, value.enabled)
        // With dialog equal to the empty string and no default encoding, only enabled is written.
        if (c.shouldEncodeElementDefault(desc, 1) || value.dialog != "") {
            c.encodeStringElement(desc, 1, value.dialog)
        }
        c.endStructure(desc)
    }

    companion object {
        val INSTANCE = SubscriptionConfigDtoSerializer()
        private val generatedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.SubscriptionConfigDto", INSTANCE, 2).apply {
                addElement("enabled", false)
                // true makes dialog optional, so input without it gives seen = 1.
                addElement("dialog", true)
            }
    }
}
