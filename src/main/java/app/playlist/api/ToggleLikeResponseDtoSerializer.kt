/*
 * Converts ToggleLikeResponseDto to and from kotlinx.serialization formats using four required
 * primitive elements: the Int userId and listId, the Boolean liked and the Int likes_count.
 * Decoding reads the elements either sequentially or by index in any order, and sets one bit per
 * element in a four-bit mask. It then closes the structure and throws a missing-field error unless
 * all four bits are set. Encoding writes the same four elements in descriptor index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.ToggleLikeResponseDto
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
object ToggleLikeResponseDtoSerializer : GeneratedSerializer<ToggleLikeResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.ToggleLikeResponseDto", this, 4)
            .apply {
                addElement("userId", false)
                addElement("listId", false)
                addElement("liked", false)
                // The serial name likes_count maps to the likesCount property through index 3, in
                // both decode and encode.
                addElement("likes_count", false)
            }

    /**
     * Entries follow descriptor index order: userId, listId, liked, likes_count.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Boolean.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): ToggleLikeResponseDto {
        val dec = decoder.beginStructure(descriptor)
        var userId = 0
        var listId = 0
        var liked = false
        var likesCount = 0
        // bit mask of the elements read so far
        var seen = 0
        // Sequential formats supply all four elements in order, and 15 is 1+2+4+8.
        if (dec.decodeSequentially()) {
            userId = dec.decodeIntElement(descriptor, 0)
            listId = dec.decodeIntElement(descriptor, 1)
            liked = dec.decodeBooleanElement(descriptor, 2)
            likesCount = dec.decodeIntElement(descriptor, 3)
            seen = 15
        } else {
            var done = false
            while (!done) {
                // Each key sets its own bit: 1 for userId, 2 for listId, 4 for liked and 8 for
                // likes_count. Any other index is rejected with a SerializationException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> { userId = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { listId = dec.decodeIntElement(descriptor, 1); seen = seen or 2 }
                    2 -> { liked = dec.decodeBooleanElement(descriptor, 2); seen = seen or 4 }
                    3 -> { likesCount = dec.decodeIntElement(descriptor, 3); seen = seen or 8 }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, a response without liked ends with seen = 1+2+8 = 11, and 11 and 15 is 11,
        // so the error is thrown. The primitives start at 0 or false so that they are initialised.
        // If the check passes, every one of them has been overwritten by a decoded value.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        return ToggleLikeResponseDto(liked, seen, userId, listId, likesCount)
    }

    override fun serialize(encoder: Encoder, value: ToggleLikeResponseDto) {
        val enc = encoder.beginStructure(descriptor)
        // Every element is written each time; none is treated as having a default, unlike nicename
        // in PlaylistAuthorResponseSerializer.
        enc.encodeIntElement(descriptor, 0, value.userId)
        enc.encodeIntElement(descriptor, 1, value.listId)
        enc.encodeBooleanElement(descriptor, 2, value.liked)
        enc.encodeIntElement(descriptor, 3, value.likesCount)
        enc.endStructure(descriptor)
    }
}
