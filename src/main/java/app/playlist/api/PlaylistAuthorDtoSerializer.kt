/*
 * Converts PlaylistAuthorDto to and from any kotlinx.serialization format, using three required
 * elements: an Int id and the Strings name and avatar. The descriptor fixes each element's name
 * and its index from 0 to 2. Both deserialize and serialize address elements by those indexes, so
 * the descriptor, childSerializers and both methods must stay in the same order. Decoding accepts
 * either sequential input or keyed elements in any order, records each element in a bit mask, and
 * fails if any element is absent. PlaylistDetailDtoSerializer reuses this object for its nested
 * author element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.PlaylistAuthorDto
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
object PlaylistAuthorDtoSerializer : GeneratedSerializer<PlaylistAuthorDto> {
    /**
     * The order of addElement calls sets the index each element is read and written at, and the
     * false flag marks every element as required, with no default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.PlaylistAuthorDto", this, 3)
            .apply {
                addElement("id", false)
                addElement("name", false)
                addElement("avatar", false)
            }

    /**
     * Lists the element serializers in descriptor index order: id, name, avatar.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PlaylistAuthorDto {
        val dec = decoder.beginStructure(descriptor)
        var id = 0
        var name: String? = null
        var avatar: String? = null
        // bit mask of the elements read so far
        var seen = 0
        // Formats that report sequential decoding supply every element in index order, so all
        // three are read directly and the mask is set to 7, which is bits 1, 2 and 4 combined.
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            avatar = dec.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            var done = false
            while (!done) {
                // Each index sets its own bit, and a repeated key overwrites the earlier value and
                // sets the same bit again. Any index outside 0 to 2 is rejected.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { name = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { avatar = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input with only id and name leaves seen at 3, and 3 and 7 is not 7, so the
        // missing avatar is reported. This check runs before the !! assertions below, so they only
        // see values that were actually read.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return PlaylistAuthorDto(id = id, name = name!!, avatar = avatar!!)
    }

    override fun serialize(encoder: Encoder, value: PlaylistAuthorDto) {
        val enc = encoder.beginStructure(descriptor)
        // Writes all three elements every time, in the same index order as the descriptor.
        enc.encodeIntElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.name)
        enc.encodeStringElement(descriptor, 2, value.avatar)
        enc.endStructure(descriptor)
    }
}
