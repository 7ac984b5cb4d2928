// Like plugin-generated code, these serializers use kotlinx.serialization's @PublishedApi internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.ChangeTypeRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Uses the same element names, order and required flags as ChangePersonalityDataDtoSerializer:
 * "user_id" at index 0 and "type" at index 1. Only the descriptor's serial name and the target
 * class differ.
 */
object ChangeTypeRequestSerializer : GeneratedSerializer<ChangeTypeRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.ChangeTypeRequest", this, 2).also {
            it.addElement("user_id", false)
            it.addElement("type", false)
        }

    /**
     * An Int for "user_id" and a non-null String for "type", listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ChangeTypeRequest {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var userId = 0
        // Starts as null and stays null if "type" is absent, since decodeStringElement only yields
        // non-null strings.
        var type: String? = null
        // Bit mask of the elements read from the input
        var seen = 0
        val decodeSequentially = compositeDecoder.decodeSequentially()
        // Sequential decoding supplies both elements, giving seen = 3.
        if (decodeSequentially) {
            userId = compositeDecoder.decodeIntElement(descriptor, 0)
            type = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            // Keyed decoding sets bit 1 for "user_id" and bit 2 for "type". Input with only "type"
            // yields seen = 2, with userId left at 0.
            while (true) {
                // Any other index raises UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        userId = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask and the values go to the constructor together, with the mask first.
        return ChangeTypeRequest(seen, userId, type)
    }

    /**
     * Both required elements are written unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: ChangeTypeRequest) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.userId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.type)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the inherited default, because ChangeTypeRequest takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

}
