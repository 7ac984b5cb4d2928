/*
 * Converts PlansResponse, a count plus a list of PlanDto, to and from a two-element structure in
 * which both elements are flagged optional. The list uses the serializer stored at index 1 of
 * PlansResponse.childSerializers. Decoding keeps its state in locals outside the decodeStructure
 * block, and the constructor call is made after the structure is closed. Encoding leaves out a
 * zero count or an empty list unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.api.user.PlansResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlansResponseSerializer : GeneratedSerializer<PlansResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.PlansResponse", this, 2).apply {
            addElement("count", true)
            addElement("plans", true)
        }
    /**
     * The index 1 entry is cast to KSerializer<*> to fit the array type, and decode and encode use
     * the same entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(kotlinx.serialization.internal.IntSerializer, PlansResponse.childSerializers[1].value as KSerializer<*>)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlansResponse {
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Declaring i0, i1 and seen here lets the lambda update them and lets the constructor run
        // after decodeStructure has ended the structure.
        var i0 = 0
        var i1: List<PlanDto>? = null
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                i0 = decodeIntElement(descriptor, 0)
                i1 = decodeSerializableElement(descriptor, 1, PlansResponse.childSerializers[1].value as DeserializationStrategy<List<PlanDto>>, null)
                // 3 is binary 11, which sets both element bits.
                seen = 3
            } else {
                while (true) {
                    // With no keys at all, the loop stops on the first -1 and the constructor gets
                    // count 0, a null list and seen 0.
                    when (val i = decodeElementIndex(descriptor)) {
                        -1 -> break
                        0 -> {
                            i0 = decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            i1 = decodeSerializableElement(descriptor, 1, PlansResponse.childSerializers[1].value as DeserializationStrategy<List<PlanDto>>, i1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        return PlansResponse(seen, i0, i1)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PlansResponse) {
    encoder.encodeStructure(descriptor) {
    if (shouldEncodeElementDefault(descriptor, 0) || value.count != 0) encodeIntElement(descriptor, 0, value.count)
    // The check compares by list equality, so any empty list is skipped, not only the instance
    // returned by emptyList; a list holding one plan is always written.
    if (shouldEncodeElementDefault(descriptor, 1) || value.plans != emptyList<PlanDto>()) encodeSerializableElement(descriptor, 1, PlansResponse.childSerializers[1].value as SerializationStrategy<List<PlanDto>>, value.plans)
    }
    }
}
