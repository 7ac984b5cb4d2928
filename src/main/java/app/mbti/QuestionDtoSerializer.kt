/*
 * Reads and writes QuestionDto as a five-element structure: the required question text "q", its
 * option list "o", and three optional variants, which are a female question text and male and
 * female option lists. The descriptor's element order supplies indices 0 to 4, which
 * childSerializers, serialize and deserialize all share. List serializers come from
 * QuestionDto.childSerializers, so every path uses the same instance. Decoding gathers each
 * element into a local and sets one bit per element in a mask. After the structure is closed, it
 * passes the mask and the locals to the QuestionDto constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.OptionDto
import com.lanterex.data.api.mbti.QuestionDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object QuestionDtoSerializer : GeneratedSerializer<QuestionDto> {
    /**
     * Only "q" is marked required. "o", "q_female", "o_male" and "o_female" may be missing, which
     * leaves their locals null on decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.QuestionDto", this, 5).apply {
        addElement("q", false)
        addElement("o", true)
        addElement("q_female", true)
        addElement("o_male", true)
        addElement("o_female", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = QuestionDto.childSerializers
        // Index 2 uses a nullable String serializer built here. Indices 3 and 4 wrap the shared
        // list serializers in nullable to match the nullable fields.
        return arrayOf(
            String.serializer(),
            serializers[1].value,                                              // List<OptionDto>
            String.serializer().nullable,                                      // String?
            (serializers[3].value as KSerializer<List<OptionDto>>).nullable,   // List<OptionDto>?
            (serializers[4].value as KSerializer<List<OptionDto>>).nullable    // List<OptionDto>?
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): QuestionDto {
        // Для удобства забиваем все поля локальными переменными - будем собирать данные изначально
        var question: String? = null
        var options: List<OptionDto>? = null
        var qFemale: String? = null
        var oMale: List<OptionDto>? = null
        var oFemale: List<OptionDto>? = null
        // Битовая маска прочитанных элементов
        var seen = 0

        val serializers = QuestionDto.childSerializers

        val composite = decoder.beginStructure(descriptor)

        if (composite.decodeSequentially()) {
            question = composite.decodeStringElement(descriptor, 0)
            options = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<OptionDto>>)
            qFemale = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), qFemale)
            oMale = composite.decodeNullableSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<OptionDto>>, oMale)
            oFemale = composite.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<List<OptionDto>>, oFemale)
            // 31 is 0x1F, all five bits: sequential decoding reads every element in order, so
            // nothing is missing.
            seen = 31
        } else {
            // Цикл стандартный - проходит по индексам (не обязательно последовательно!) и сетит
            // для indexов, пока не достигнет decodeElementIndex, что вернет DECODE_DONE.
            loop@while (true) {
                // Indices may arrive in any order, and missing ones are never returned. Each
                // branch sets its own bit; for example, input with only "q" and "o_male" leaves
                // seen at 1 or 8 = 9.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        question = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The options read so far are passed as the previous value, so a repeated
                        // "o" key reaches the decoder together with the earlier list.
                        options = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<OptionDto>>, options)
                        seen = seen or 2
                    }
                    2 -> {
                        qFemale = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), qFemale)
                        seen = seen or 4
                    }
                    3 -> {
                        oMale = composite.decodeNullableSerializableElement(descriptor, 3, serializers[3].value as DeserializationStrategy<List<OptionDto>>, oMale)
                        seen = seen or 8
                    }
                    4 -> {
                        oFemale = composite.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<List<OptionDto>>, oFemale)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This runs only after the loop ends on DECODE_DONE. An unknown index throws first and
        // leaves the structure open.
        composite.endStructure(descriptor)
        return QuestionDto(seen, question, options, qFemale, oMale, oFemale)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: QuestionDto) = encoder.encodeStructure(descriptor) {
        val serializers = QuestionDto.childSerializers
        // The question is always written because "q" is the one required element.
        encodeStringElement(descriptor, 0, value.question)
        // Empty options are written only when the format asks for defaults. The three nullable
        // elements follow the same rule for null, so a question with no variants and non-empty
        // options writes just "q" and "o".
        if (shouldEncodeElementDefault(descriptor, 1) || value.options != emptyList<OptionDto>()) {
            encodeSerializableElement(descriptor, 1, serializers[1].value as SerializationStrategy<List<OptionDto>>, value.options)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.qFemale != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.qFemale)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.optionsMale != null) {
            encodeNullableSerializableElement(descriptor, 3, serializers[3].value as SerializationStrategy<List<OptionDto>>, value.optionsMale)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.optionsFemale != null) {
            encodeNullableSerializableElement(descriptor, 4, serializers[4].value as SerializationStrategy<List<OptionDto>>, value.optionsFemale)
        }
    }
}
