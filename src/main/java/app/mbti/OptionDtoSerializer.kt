/*
 * Reads and writes OptionDto as a two-element structure: a required text under "t" and an optional
 * score map under "s". The descriptor fixes names, order and optionality. Both serialize and
 * deserialize address elements by index 0 and 1 against it. The map serializer is taken from
 * OptionDto.childSerializers, so encoding, decoding and childSerializers all use the same one.
 * Decoding collects the fields into locals along with a bit mask of which ones arrived, then
 * builds the object once the structure is closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.OptionDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OptionDtoSerializer : GeneratedSerializer<OptionDto> {
    /**
     * Element order here sets the indices, with "t" at 0 and "s" at 1. The second argument marks
     * an element optional, so only "s" may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.OptionDto", this, 2).apply {
        addElement("t", false)
        addElement("s", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OptionDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.text)

        // An empty map is left out unless the format asks for defaults: with defaults off, scores
        // of emptyMap() writes only "t". Any non-empty map is always written.
        if (shouldEncodeElementDefault(descriptor, 1) || value.scores != emptyMap<String, Int>()) {
        encodeSerializableElement(descriptor, 1, OptionDto.childSerializers[1].value as SerializationStrategy<Map<String, Int>>, value.scores)
        }
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), OptionDto.childSerializers[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OptionDto {
        var text: String? = null
        var scores: Map<String, Int>? = null
        // Битовая маска прочитанных элементов
        var seen = 0
        val serializers = OptionDto.childSerializers
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            text = composite.decodeStringElement(descriptor, 0)
            scores = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<Map<String, Int>>)
            // Sequential decoding reads both elements in order, so both bits are set: 1 for text
            // plus 2 for scores gives 3.
            seen = 3
        }
        else {
            loop@while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        text = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        scores = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<Map<String, Int>>, scores)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return OptionDto(seen, text, scores)
    }
}
