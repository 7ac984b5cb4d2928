/*
 * Encodes and decodes LikeData as three int fields addressed by index in descriptor order.
 * deserialize notes in a bitmask which fields arrived and passes it, with the values, to
 * LikeData's constructor.
 */
package movie.serializers

import com.lanterex.data.api.movie.model.LikeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [LikeData]: the required ints "likes", "dislikes" and "count".
 */
object LikeDataSerializer : KSerializer<LikeData> {
    /**
     * The element order fixes the indices 0, 1 and 2 that both methods use. Reordering it would
     * swap values between likes, dislikes and count.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lanterex.data.api.movie.model.LikeData") {
            element<Int>("likes")
            element<Int>("dislikes")
            element<Int>("count")
        }

    override fun deserialize(decoder: Decoder): LikeData {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // seen gets bit 1 for likes, 2 for dislikes and 4 for count, so all three present gives 7.
        // The zeros only fill fields that never arrived.
        var seen = 0
        var likes = 0
        var dislikes = 0
        var count = 0
        loop@ while (true) {
            // Fields are read in whatever order the input has them, and any index other than 0 to
            // 2 throws.
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { likes = composite.decodeIntElement(desc, 0); seen = seen or 1 }
                1 -> { dislikes = composite.decodeIntElement(desc, 1); seen = seen or 2 }
                2 -> { count = composite.decodeIntElement(desc, 2); seen = seen or 4 }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // endStructure comes after the loop so the decoder leaves the object it opened.
        composite.endStructure(desc)
        // The constructor throws when one of the three is missing.
        return LikeData(seen, likes, dislikes, count)
    }

    /**
     * All three fields are always written, so any encoded value carries every key the decoder
     * requires.
     */
    override fun serialize(encoder: Encoder, value: LikeData) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, value.likes)
        composite.encodeIntElement(desc, 1, value.dislikes)
        composite.encodeIntElement(desc, 2, value.count)
        composite.endStructure(desc)
    }
}
