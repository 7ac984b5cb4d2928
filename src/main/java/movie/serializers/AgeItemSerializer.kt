/*
 * Reads and writes AgeItem with kotlinx.serialization as three required elements: an integer id
 * and the strings slug and name. The order of the descriptor's elements sets the indices that
 * childSerializers, deserialize and serialize share. Decoding passes the values to the AgeItem
 * constructor together with a bit mask of the elements it read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.AgeItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AgeItemSerializer : GeneratedSerializer<AgeItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.movie.model.AgeItem",
        this,
        3
    ).apply {
        addElement("id", false)
        addElement("slug", false)
        addElement("name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): AgeItem {
        val dec = decoder.beginStructure(descriptor)
        var id = 0
        // slug and name stay null if their elements never arrive, and their bits in seen stay
        // clear.
        var slug: String? = null
        var name: String? = null
        // bit mask of the elements that were read
        var seen = 0
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            slug = dec.decodeStringElement(descriptor, 1)
            name = dec.decodeStringElement(descriptor, 2)
            // 7 is binary 111, one bit for each of the three elements read in order.
            seen = 7
        } else {
            while (true) {
                // Element i sets bit 1 shl i, so input with only id and name yields 1 or 4 = 5;
                // unlisted indices throw.
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { slug = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { name = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // The constructor takes slug, mask, name and id in that order, not element order, so match
        // arguments by position when fields change.
        return AgeItem(slug, seen, name, id)
    }

    override fun serialize(encoder: Encoder, value: AgeItem) {
        val enc = encoder.beginStructure(descriptor)
        // All three elements are written every time, since none is optional.
        enc.encodeIntElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.slug)
        enc.encodeStringElement(descriptor, 2, value.name)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
