/*
 * Converts Fictional to and from an encoded object with two required string elements: name at
 * index 0 and source at index 1. The descriptor fixes these indices, and both deserialize and
 * serialize address elements by them. In deserialize, a bitmask records which indices were read,
 * so an incomplete object raises an error instead of producing a partial Fictional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.Fictional
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object FictionalSerializer : GeneratedSerializer<Fictional> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.Fictional", this, 2).apply {
            // The false flag marks the element as not optional, which is why deserialize demands
            // both bits of its mask.
            addElement("name", false)
            addElement("source", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): Fictional {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var source: String? = null
        // Bit value 1 means name was read, 2 means source was read, and 3 means both were read.
        var seen = 0
        // A sequential decoder delivers every element in index order, so both are read directly
        // and the mask is set to 3 without tracking.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            source = dec.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var loop = true
            while (loop) {
                // DECODE_DONE ends the loop, and any index other than 0 or 1 raises
                // UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        source = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only name leaves seen at 1; 1 and 3 is 1, not 3, so element
            // index 1, source, is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return Fictional(name!!, source!!)
    }

    override fun serialize(encoder: Encoder, value: Fictional) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.name)
        enc.encodeStringElement(descriptor, 1, value.source)
        enc.endStructure(descriptor)
    }
}
