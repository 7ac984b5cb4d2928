/*
 * Converts MyRequestsResponse, four integer paging counters plus a list of MyRequestItemDto, to
 * and from a five-element structure. The list element uses the serializer held at index 4 of
 * MyRequestsResponse.childSerializers, so the list's item serializer is chosen there and not here.
 * Decoding gathers the counters and the list into locals, along with a presence mask, and passes
 * them all to the constructor. Encoding always writes all five elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.MyRequestItemDto
import com.lanterex.data.api.user.MyRequestsResponse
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

object MyRequestsResponseSerializer : GeneratedSerializer<MyRequestsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.MyRequestsResponse", this, 5).apply {
            addElement("page", false)
            addElement("per_page", false)
            addElement("total_items", false)
            addElement("total_pages", false)
            addElement("items", false)
        }
    /**
     * Index 4 is read through .value on the shared childSerializers entry, so this array and both
     * the encode and decode paths use one list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, MyRequestsResponse.childSerializers[4].value)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MyRequestsResponse = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were present in the input
        var seen: Int
        var i0: Int
        var i1: Int
        var i2: Int
        var i3: Int
        // i4 starts as null and stays null if items never appears in the input, and the
        // constructor receives that null.
        var i4: List<MyRequestItemDto>?
        if (decodeSequentially()) {
            i0 = decodeIntElement(descriptor, 0)
            i1 = decodeIntElement(descriptor, 1)
            i2 = decodeIntElement(descriptor, 2)
            i3 = decodeIntElement(descriptor, 3)
            // The unchecked cast narrows the stored serializer to a List<MyRequestItemDto>
            // strategy; null is the previous value because nothing has been decoded yet.
            i4 = decodeSerializableElement(descriptor, 4, MyRequestsResponse.childSerializers[4].value as DeserializationStrategy<List<MyRequestItemDto>>, null)
            // 31 is binary 11111, one bit for each of the five elements.
            seen = 31
        } else {
            i0 = 0
            i1 = 0
            i2 = 0
            i3 = 0
            i4 = null
            seen = 0
            while (true) {
                // Keys may arrive in any order, and each decoded key sets its own bit; for
                // example, per_page sets 2 and items sets 0x10.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        i0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        i1 = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        i2 = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        i3 = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // Passing the current i4 as the previous value lets the list serializer
                        // start from the list already read if items occurs more than once.
                        i4 = decodeSerializableElement(descriptor, 4, MyRequestsResponse.childSerializers[4].value as DeserializationStrategy<List<MyRequestItemDto>>, i4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        MyRequestsResponse(seen, i0, i1, i2, i3, i4)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MyRequestsResponse) {
    encoder.encodeStructure(descriptor) {
    encodeIntElement(descriptor, 0, value.page)
    encodeIntElement(descriptor, 1, value.perPage)
    encodeIntElement(descriptor, 2, value.totalItems)
    encodeIntElement(descriptor, 3, value.totalPages)
    // items is written on every call, even when the list is empty, since no
    // shouldEncodeElementDefault check guards it.
    encodeSerializableElement(descriptor, 4, MyRequestsResponse.childSerializers[4].value as SerializationStrategy<List<MyRequestItemDto>>, value.items)
    }
    }
}
