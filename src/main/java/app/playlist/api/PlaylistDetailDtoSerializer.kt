/*
 * Converts PlaylistDetailDto to and from kotlinx.serialization formats. It uses four scalar
 * elements (id, title, description and items_count) plus a nested author object that is handed to
 * PlaylistAuthorDtoSerializer. All five elements are required. Decoding opens one structure and
 * reads elements sequentially or by index, marking a five-bit mask. It closes the structure, and
 * only then checks the mask and builds the object. PlaylistDetailResponseDtoSerializer uses this
 * object for its playlist element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.PlaylistAuthorDto
import com.lanterex.data.api.playlist.PlaylistDetailDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PlaylistDetailDtoSerializer : GeneratedSerializer<PlaylistDetailDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.PlaylistDetailDto", this, 5)
            .apply {
                addElement("id", false)
                addElement("title", false)
                addElement("description", false)
                // The serial name items_count differs from the property itemsCount. Index 3 is
                // what ties the two together in both directions.
                addElement("items_count", false)
                addElement("author", false)
            }

    /**
     * The fifth entry must be the same serializer that the decode and encode paths pass for index
     * 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer(), String.serializer(), Int.serializer(), PlaylistAuthorDtoSerializer
    )

    override fun deserialize(decoder: Decoder): PlaylistDetailDto {
        val dec = decoder.beginStructure(descriptor)
        var id = 0
        var title: String? = null
        var description: String? = null
        var itemsCount = 0
        var author: PlaylistAuthorDto? = null
        // bit mask of the elements read so far
        var seen = 0
        // Sequential formats give all five elements in order, and 31 is the full mask 1+2+4+8+16.
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            title = dec.decodeStringElement(descriptor, 1)
            description = dec.decodeStringElement(descriptor, 2)
            itemsCount = dec.decodeIntElement(descriptor, 3)
            // Null is passed as the previous value because nothing has been decoded for author yet
            // on this path.
            author = dec.decodeSerializableElement(descriptor, 4, PlaylistAuthorDtoSerializer, null)
            seen = 31
        } else {
            var done = false
            while (!done) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { title = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { description = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { itemsCount = dec.decodeIntElement(descriptor, 3); seen = seen or 8 }
                    // Passes the author decoded so far, which is null the first time, as the
                    // previous value to the nested serializer, then sets bit 16.
                    4 -> { author = dec.decodeSerializableElement(descriptor, 4, PlaylistAuthorDtoSerializer, author); seen = seen or 16 }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input lacking description gives seen = 1+2+8+16 = 27. Because 27 and 31 is
        // not 31, the missing field is reported before the !! assertions below are reached.
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)
        return PlaylistDetailDto(
            id = id,
            title = title!!,
            description = description!!,
            itemsCount = itemsCount,
            author = author!!
        )
    }

    override fun serialize(encoder: Encoder, value: PlaylistDetailDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.title)
        enc.encodeStringElement(descriptor, 2, value.description)
        enc.encodeIntElement(descriptor, 3, value.itemsCount)
        // The nested author goes through PlaylistAuthorDtoSerializer, which opens and closes its
        // own structure inside this one.
        enc.encodeSerializableElement(descriptor, 4, PlaylistAuthorDtoSerializer, value.author)
        enc.endStructure(descriptor)
    }
}
