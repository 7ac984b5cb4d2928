/*
 * Reads and writes ActorMoviesResponse with kotlinx.serialization as a six-element structure: a
 * success flag, four paging integers and a list of MovieDto. The descriptor fixes each element's
 * name, index and optional flag. childSerializers, deserialize and serialize all address elements
 * by those same indices. Decoding gathers the values plus a bit mask of the elements actually read
 * and hands both to the ActorMoviesResponse constructor. Encoding drops success and items when
 * they hold their defaults, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.ActorMoviesResponse
import com.lanterex.data.api.movie.model.MovieDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ActorMoviesResponseSerializer : GeneratedSerializer<ActorMoviesResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.movie.model.ActorMoviesResponse",
        this,
        6
    ).apply {
        // The second argument marks an element optional; only success and items are, so the four
        // paging fields are required.
        addElement("success", true)
        addElement("page", false)
        addElement("per_page", false)
        addElement("total_items", false)
        addElement("total_pages", false)
        addElement("items", true)
    }

    /**
     * Entries must stay in descriptor index order; the list serializer comes from index 5 of
     * fieldSerializers, the same entry deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fs = ActorMoviesResponse.fieldSerializers
        return arrayOf(
            BooleanSerializer, IntSerializer, IntSerializer,
            IntSerializer, IntSerializer, fs[5].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ActorMoviesResponse {
        val fs = ActorMoviesResponse.fieldSerializers
        val its = fs[5].value as DeserializationStrategy<List<MovieDto>>
        val dec = decoder.beginStructure(descriptor)
        var success = false; var page = 0; var perPage = 0
        var totalItems = 0; var totalPages = 0; var items: List<MovieDto>? = null
        // bit mask of the elements that were read
        var seen = 0
        // With sequential decoding all six elements are read in index order without index lookups,
        // and seen becomes 63 (binary 111111), one bit per element.
        if (dec.decodeSequentially()) {
            success = dec.decodeBooleanElement(descriptor, 0)
            page = dec.decodeIntElement(descriptor, 1)
            perPage = dec.decodeIntElement(descriptor, 2)
            totalItems = dec.decodeIntElement(descriptor, 3)
            totalPages = dec.decodeIntElement(descriptor, 4)
            items = dec.decodeSerializableElement(descriptor, 5, its, null)
            seen = 63
        } else {
            // Otherwise elements arrive in any order and element i sets bit 1 shl i, so input with
            // only page and items gives 2 or 0x20 = 0x22; any other index, such as the decoder's
            // unknown-name code, throws UnknownFieldException.
            while (true) {
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { success = dec.decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                    1 -> { page = dec.decodeIntElement(descriptor, 1); seen = seen or 2 }
                    2 -> { perPage = dec.decodeIntElement(descriptor, 2); seen = seen or 4 }
                    3 -> { totalItems = dec.decodeIntElement(descriptor, 3); seen = seen or 8 }
                    4 -> { totalPages = dec.decodeIntElement(descriptor, 4); seen = seen or 0x10 }
                    // The items read so far go in as the previous value, so a decoder may merge a
                    // repeated items element.
                    5 -> { items = dec.decodeSerializableElement(descriptor, 5, its, items); seen = seen or 0x20 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return ActorMoviesResponse(seen, success, page, perPage, totalItems, totalPages, items)
    }

    override fun serialize(encoder: Encoder, value: ActorMoviesResponse) {
        val fs = ActorMoviesResponse.fieldSerializers
        val enc = encoder.beginStructure(descriptor)
        // false counts as the default, so a format that skips defaults leaves success out and
        // decoding then keeps its starting value false.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.success)
            enc.encodeBooleanElement(descriptor, 0, value.success)
        enc.encodeIntElement(descriptor, 1, value.page)
        enc.encodeIntElement(descriptor, 2, value.perPage)
        enc.encodeIntElement(descriptor, 3, value.totalItems)
        enc.encodeIntElement(descriptor, 4, value.totalPages)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.items != emptyList<MovieDto>()) {
            enc.encodeSerializableElement(
                descriptor, 5,
                fs[5].value as SerializationStrategy<List<MovieDto>>, value.items,
            )
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
