// The plugin's descriptor class is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mbti

import com.lanterex.data.api.mbti.ComputeRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Follows the plugin-generated serializer pattern: a fixed three-element descriptor, index-based
 * decoding that records which elements arrived, and encoding that skips elements still at their
 * defaults.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ComputeRequestSerializer : GeneratedSerializer<ComputeRequest> {

    /**
     * Built once in init and read by every encode and decode path, so indexes 0, 1 and 2 must
     * match the decode branches and the child serializer positions below.
     */
    override val descriptor: SerialDescriptor // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.ComputeRequest", this, 3)
        // The true flag marks each element optional, so the input may leave out any of the three
        // keys.
        pluginGeneratedSerialDescriptor.addElement("answers", true)
        pluginGeneratedSerialDescriptor.addElement("save", true)
        pluginGeneratedSerialDescriptor.addElement("user_id", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> { // kotlinx.serialization.internal.GeneratedSerializer
        // Order must match the descriptor: index 0 takes the lazily created serializer from
        // ComputeRequest, 1 is Boolean and 2 is a nullable Int.
        return arrayOf<KSerializer<*>>(ComputeRequest.`$childSerializers`[0].value, Boolean.serializer(), Int.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ComputeRequest { // kotlinx.serialization.DeserializationStrategy
        // One bit per element that was present in the input.
        val mask: Int
        val answers: List<Any?>?
        val save: Boolean
        val userId: Int?
        val serialDescriptor = descriptor
        // Must be paired with endStructure below; the decoder uses the descriptor to map input
        // keys to indexes.
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = ComputeRequest.`$childSerializers`
        var answersRead: List<Any?>? = null
        // The decoder returns true only when it promises every element in index order, so each is
        // read exactly once with no index lookup.
        if (beginStructure.decodeSequentially()) {
            val decodedAnswers = beginStructure.decodeSerializableElement(serialDescriptor, 0, lazyChildSerializers[0].value as DeserializationStrategy<List<Any?>>, null)
            val decodeBooleanElement = beginStructure.decodeBooleanElement(serialDescriptor, 1)
            userId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, Int.serializer(), null)
            // All three bits are set (1 | 2 | 4 = 7), since sequential input carries every
            // element.
            mask = 7
            answers = decodedAnswers
            save = decodeBooleanElement
        } else {
            var userIdRead: Int? = null
            var saveRead = false
            var maskRead = 0
            var reading = true
            // Otherwise keys may come in any order or be missing, and the loop runs until
            // decodeElementIndex reports -1, the end-of-structure marker.
            while (reading) {
                val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                if (decodeElementIndex == -1) {
                    reading = false
                } else if (decodeElementIndex == 0) {
                    // The earlier value goes back in as previousValue, so a key repeated in the
                    // input is decoded again with the first result on hand.
                    answersRead = beginStructure.decodeSerializableElement(serialDescriptor, 0, lazyChildSerializers[0].value as DeserializationStrategy<List<Any?>>, answersRead)
                    maskRead = maskRead or 1
                } else if (decodeElementIndex == 1) {
                    saveRead = beginStructure.decodeBooleanElement(serialDescriptor, 1)
                    maskRead = maskRead or 2
                } else {
                    // Any index outside 0..2 means the decoder mapped a key that this descriptor
                    // does not declare.
                    if (decodeElementIndex != 2) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    userIdRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, Int.serializer(), userIdRead)
                    maskRead = maskRead or 4
                }
            }
            answers = answersRead
            save = saveRead
            userId = userIdRead
            // Example: input holding only save gives mask 2, with answers and userId null; input
            // with answers and user_id gives 1 | 4 = 5.
            mask = maskRead
        }
        beginStructure.endStructure(serialDescriptor)
        // Absent elements reach the constructor as their loop start values (null, false, null),
        // and the mask is passed so they can be told apart from decoded ones.
        return ComputeRequest(mask, answers, save, userId)
    }

    override fun serialize(encoder: Encoder, computeRequest: ComputeRequest) { // kotlinx.serialization.SerializationStrategy
        val serialDescriptor = descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = ComputeRequest.`$childSerializers`
        // Each element is written only when the format asks for defaults or the value differs from
        // its default; with an empty answers list, save false, userId null and defaults off, only
        // the empty structure is written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || computeRequest.answers != emptyList<Any?>()) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, lazyChildSerializers[0].value as SerializationStrategy<List<Any?>>, computeRequest.answers)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || computeRequest.save) {
            beginStructure.encodeBooleanElement(serialDescriptor, 1, computeRequest.save)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || computeRequest.userId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, Int.serializer(), computeRequest.userId)
        }
        beginStructure.endStructure(serialDescriptor)
    }

    /**
     * No type-parameter serializers are supplied; the interface default is used.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> { // kotlinx.serialization.internal.GeneratedSerializer
        return super.typeParametersSerializers()
    }
}
