/*
 * Converts MbtiCharacter to and from an encoded object with a required name string at index 0 and
 * an optional, nullable movie string at index 1. Decoding records each index it reads in a bitmask
 * but checks only the name bit, so an absent movie stays null. Encoding leaves movie out when it
 * is null, unless the encoder asks for default-valued elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.MbtiCharacter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object MbtiCharacterSerializer : GeneratedSerializer<MbtiCharacter> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.MbtiCharacter", this, 2).apply {
            addElement("name", false)
            // The true flag marks movie as optional, matching the nullable serializer listed for
            // index 1 in childSerializers.
            addElement("movie", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MbtiCharacter {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var movie: String? = null
        var seen = 0
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            // The current value, still null here, is passed as the previous value for the nullable
            // decode.
            movie = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, movie)
            seen = 3
        } else {
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        movie = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, movie)
                        // Bit 2 is recorded for movie but never tested, because its absence is
                        // allowed.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Only "name" is required
        if ((seen and 1) != 1) {
            // Only bit 1 is required: a mask of 2 (movie without name) fails here, while a mask of
            // 1 passes with movie left null.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return MbtiCharacter(name!!, movie)
    }

    override fun serialize(encoder: Encoder, value: MbtiCharacter) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        val name = value.name
        val movie = value.movie
        enc.encodeStringElement(descriptor, 0, name)
        // Example: with movie = null and defaults not requested, only name is written; a non-null
        // movie is always written.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || movie != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, movie)
        }
        enc.endStructure(descriptor)
    }
}
