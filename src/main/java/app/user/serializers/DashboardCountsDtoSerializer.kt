/*
 * Converts DashboardCountsDto to and from kotlinx.serialization formats with four optional
 * elements: requests, watchlist and comments as Ints, and lists as a nullable String. The
 * descriptor's element order fixes the index each element uses in childSerializers, deserialize
 * and serialize, and the bit each one sets in the decode mask. Decoding collects values into
 * locals, marks each one read, and passes the mask and values to the DTO constructor. Encoding
 * omits elements equal to their tested default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.DashboardCountsDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DashboardCountsDtoSerializer : GeneratedSerializer<DashboardCountsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.DashboardCountsDto", this, 4
    ).also { serialDescriptor ->
        serialDescriptor.addElement("requests", isOptional = true)
        serialDescriptor.addElement("watchlist", isOptional = true)
        serialDescriptor.addElement("lists", isOptional = true)
        serialDescriptor.addElement("comments", isOptional = true)
    }

    /**
     * Index 2 is the only nullable entry, matching the String? local for lists, while the three
     * Int entries stay non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        StringSerializer.nullable,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): DashboardCountsDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var requests = 0
        var watchlist = 0
        var lists: String? = null
        var comments = 0
        // Bit mask of the elements that were read
        var seen = 0
        var index: Int
        // In-order formats supply all four elements in sequence, so no indices are read and the
        // mask becomes 15, with bits 1, 2, 4 and 8 all set.
        if (compositeDecoder.decodeSequentially()) {
            requests = compositeDecoder.decodeIntElement(descriptor, 0)
            watchlist = compositeDecoder.decodeIntElement(descriptor, 1)
            lists = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, lists)
            comments = compositeDecoder.decodeIntElement(descriptor, 3)
            seen = 15
        } else {
            var done = false
            while (!done) {
                // On the index-driven path, elements may come in any order or be absent, and each
                // read ORs in its bit. A body holding only requests and comments yields 1 or 8 =
                // 9, and absent elements keep 0 or null.
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        requests = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        watchlist = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // lists goes through the nullable path, so an explicit null is accepted,
                        // and the previous value is supplied for formats that merge duplicate
                        // elements.
                        lists = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, lists)
                        seen = seen or 4
                    }
                    3 -> {
                        comments = compositeDecoder.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return DashboardCountsDto(seen, requests, watchlist, lists, comments)
    }

    override fun serialize(encoder: Encoder, value: DashboardCountsDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The three counts are skipped when zero and lists when null, unless the format asks for
        // defaults. For example, requests 3, watchlist 0, lists null and comments 0 encode only
        // requests.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.requests != 0) {
            compositeEncoder.encodeIntElement(descriptor, 0, value.requests)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.watchlist != 0) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.watchlist)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.lists != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.lists)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.comments != 0) {
            compositeEncoder.encodeIntElement(descriptor, 3, value.comments)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
