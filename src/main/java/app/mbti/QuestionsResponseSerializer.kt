/*
 * Reads and writes QuestionsResponse as a structure with an integer "count" and a "questions"
 * list, both optional. Serialize leaves out each element that holds its default (0 or an empty
 * list) unless the format asks for defaults. Deserialize fills in the same defaults for anything
 * absent, so a round trip with defaults omitted gives back an equal object. Unlike the DTO
 * serializers, no presence mask is kept, and the constructor receives plain values by name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.QuestionDto
import com.lanterex.data.api.mbti.QuestionsResponse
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
object QuestionsResponseSerializer : GeneratedSerializer<QuestionsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.QuestionsResponse", this, 2).apply {
        addElement("count", true)
        addElement("questions", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), QuestionsResponse.childSerializers[1].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: QuestionsResponse) = encoder.encodeStructure(descriptor) {
        // With defaults not requested, a response with count 0 and no questions writes an empty
        // structure.
        if (shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
            encodeIntElement(descriptor, 0, value.count)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.questions != emptyList<QuestionDto>()) {
            encodeSerializableElement(descriptor, 1, QuestionsResponse.childSerializers[1].value as SerializationStrategy<List<QuestionDto>>, value.questions)
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): QuestionsResponse {
        // count starts at 0, so a missing "count" decodes as 0, the same value serialize omits.
        var count = 0
        var questions: List<QuestionDto>? = null
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            count = composite.decodeIntElement(descriptor, 0)
            questions = composite.decodeSerializableElement(descriptor, 1, QuestionsResponse.childSerializers[1].value as DeserializationStrategy<List<QuestionDto>>)
        }
        else {
            loop@while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> count = composite.decodeIntElement(descriptor, 0)
                    // The list read so far is passed as the previous value, so a repeated
                    // "questions" key reaches the decoder together with it.
                    1 -> questions = composite.decodeSerializableElement(descriptor, 1, QuestionsResponse.childSerializers[1].value as DeserializationStrategy<List<QuestionDto>>, questions)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // A missing "questions" element leaves the local null, which becomes an empty list here.
        return QuestionsResponse(count = count, questions = questions ?: emptyList())
    }

}
