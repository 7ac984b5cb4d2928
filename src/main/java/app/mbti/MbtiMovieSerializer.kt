/*
 * Converts MbtiMovie to and from an encoded object with two required string elements: title at
 * index 0 and reason at index 1. Deserialize accepts either a sequential decoder or elements in
 * any order, and marks each one read in a bitmask. It rejects the object unless both bits are set.
 * Serialize always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.MbtiMovie
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MbtiMovieSerializer : GeneratedSerializer<MbtiMovie> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.MbtiMovie", this, 2).apply {
            addElement("title", false)
            addElement("reason", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order here must match the descriptor indices, since element i is handled by entry i.
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): MbtiMovie {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var reason: String? = null
        var seen = 0
        // In sequential mode both elements come in index order, so the mask is set to 3 at once.
        if (dec.decodeSequentially()) {
            title = dec.decodeStringElement(descriptor, 0)
            reason = dec.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var loop = true
            while (loop) {
                // Indices arrive in input order; DECODE_DONE ends the loop, and any index outside
                // 0 and 1 raises UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        title = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        reason = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure runs before the required-field check, so the structure is closed even when
        // the check then throws.
        dec.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // A reason-only input gives seen 2; 2 and 3 is 2, not 3, so title is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return MbtiMovie(title!!, reason!!)
    }

    override fun serialize(encoder: Encoder, value: MbtiMovie) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.title)
        enc.encodeStringElement(descriptor, 1, value.reason)
        enc.endStructure(descriptor)
    }
}
