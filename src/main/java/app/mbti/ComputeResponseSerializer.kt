// The plugin's descriptor class is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mbti

import com.lanterex.data.api.mbti.ComputeResponse
import com.lanterex.data.api.mbti.MbtiCharacter
import com.lanterex.data.api.mbti.MbtiTypeDetails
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
 * Same plugin-style pattern over eight elements; only mbti is required, and serialize always
 * writes it, while every other element is skipped when it still holds its default and the format
 * does not ask for defaults.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ComputeResponseSerializer : GeneratedSerializer<ComputeResponse> {

    /**
     * Indexes 0 to 7 follow the addElement order in init, and the decode branches, the mask bits
     * (bit 2^n for index n) and childSerializers all rely on that order.
     */
    override val descriptor: SerialDescriptor // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.ComputeResponse", this, 8)
        // Flag false makes mbti the one required element; the seven below are optional.
        pluginGeneratedSerialDescriptor.addElement("mbti", false)
        pluginGeneratedSerialDescriptor.addElement("scores", true)
        pluginGeneratedSerialDescriptor.addElement("saved", true)
        pluginGeneratedSerialDescriptor.addElement("saved_user_id", true)
        pluginGeneratedSerialDescriptor.addElement("mbti_character", true)
        pluginGeneratedSerialDescriptor.addElement("fictionals", true)
        pluginGeneratedSerialDescriptor.addElement("mbti_movies", true)
        pluginGeneratedSerialDescriptor.addElement("mbti_type_details", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> { // kotlinx.serialization.internal.GeneratedSerializer
        val lazyChildSerializers = ComputeResponse.`$childSerializers`
        // Positions follow the descriptor: index 0 is a plain String, 1 and 5 come unchanged from
        // ComputeResponse's lazy child serializers, 6 comes from the same array but is wrapped
        // nullable, and 2, 3, 4 and 7 are nullable serializers for Boolean, Int, MbtiCharacter and
        // MbtiTypeDetails.
        return arrayOf<KSerializer<*>>(String.serializer(), lazyChildSerializers[1].value, Boolean.serializer().nullable, Int.serializer().nullable, MbtiCharacter.serializer().nullable, lazyChildSerializers[5].value, (lazyChildSerializers[6].value as KSerializer<Any>).nullable, MbtiTypeDetails.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ComputeResponse { // kotlinx.serialization.DeserializationStrategy
        // One bit per element that was present in the input.
        val mask: Int
        // Locals are declared in a different order from the descriptor (movies before fictionals);
        // only the index each is decoded from and the constructor argument order matter.
        val mbti: String?
        val scores: Map<Any?, Any?>?
        val saved: Boolean?
        val savedUserId: Int?
        val mbtiCharacter: MbtiCharacter?
        val mbtiMovies: List<Any?>?
        val fictionals: List<Any?>?
        val mbtiTypeDetails: MbtiTypeDetails?
        val serialDescriptor = descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = ComputeResponse.`$childSerializers`
        // Holds saved between loop passes and stays null when the key is absent, the same value an
        // explicit null in the input yields.
        var savedRead: Boolean? = null
        // When the decoder promises all eight elements in index order, each is read once, 0 to 7,
        // without consulting decodeElementIndex.
        if (beginStructure.decodeSequentially()) {
            val decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 0)
            val decodedScores = beginStructure.decodeSerializableElement(serialDescriptor, 1, lazyChildSerializers[1].value as DeserializationStrategy<Map<Any?, Any?>>, null)
            val decodedSaved = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), null)
            val decodedSavedUserId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, Int.serializer(), null)
            val decodedCharacter = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, MbtiCharacter.serializer(), null)
            val decodedFictionals = beginStructure.decodeSerializableElement(serialDescriptor, 5, lazyChildSerializers[5].value as DeserializationStrategy<List<Any?>>, null)
            val decodedMovies = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, lazyChildSerializers[6].value as DeserializationStrategy<List<Any?>?>, null)
            saved = decodedSaved
            savedUserId = decodedSavedUserId
            mbtiCharacter = decodedCharacter
            // Index 7 is read last, after 6, so the sequential read order stays equal to the
            // descriptor order.
            mbtiTypeDetails = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, MbtiTypeDetails.serializer(), null)
            mbtiMovies = decodedMovies
            fictionals = decodedFictionals
            scores = decodedScores
            mbti = decodeStringElement
            // Every bit from 1 to 128 is set, 255 in all, since sequential input carries all eight
            // elements.
            mask = 255
        } else {
            var mbtiRead: String? = null
            var scoresRead: Map<Any?, Any?>? = null
            var savedUserIdRead: Int? = null
            var characterRead: MbtiCharacter? = null
            var fictionalsRead: List<Any?>? = null
            var moviesRead: List<Any?>? = null
            var typeDetailsRead: MbtiTypeDetails? = null
            var maskRead = 0
            var reading = true
            while (reading) {
                // Returns the descriptor index of the next key, or -1 once the structure ends;
                // keys may arrive in any order.
                val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                when (decodeElementIndex) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // Bit 1 is the only record that the required mbti arrived, since mbtiRead
                        // otherwise stays null.
                        mbtiRead = beginStructure.decodeStringElement(serialDescriptor, 0)
                        maskRead = maskRead or 1
                    }
                    1 -> {
                        // Each element passes its previous read as previousValue, so a repeated
                        // key is decoded again with the earlier result on hand.
                        scoresRead = beginStructure.decodeSerializableElement(serialDescriptor, 1, lazyChildSerializers[1].value as DeserializationStrategy<Map<Any?, Any?>>, scoresRead)
                        maskRead = maskRead or 2
                    }
                    2 -> {
                        savedRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), savedRead)
                        maskRead = maskRead or 4
                    }
                    3 -> {
                        savedUserIdRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, Int.serializer(), savedUserIdRead)
                        maskRead = maskRead or 8
                    }
                    4 -> {
                        characterRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, MbtiCharacter.serializer(), characterRead)
                        maskRead = maskRead or 16
                    }
                    5 -> {
                        fictionalsRead = beginStructure.decodeSerializableElement(serialDescriptor, 5, lazyChildSerializers[5].value as DeserializationStrategy<List<Any?>>, fictionalsRead)
                        maskRead = maskRead or 32
                    }
                    6 -> {
                        // mbti_movies goes through the nullable decode path, unlike fictionals at
                        // index 5, so an explicit null in the input decodes to null here.
                        moviesRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, lazyChildSerializers[6].value as DeserializationStrategy<List<Any?>?>, moviesRead)
                        maskRead = maskRead or 64
                    }
                    7 -> {
                        typeDetailsRead = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, MbtiTypeDetails.serializer(), typeDetailsRead)
                        maskRead = maskRead or 128
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // Example: input with mbti, saved and mbti_character gives 1 | 4 | 16 = 21, and
            // scores, fictionals and the others stay null.
            mask = maskRead
            mbti = mbtiRead
            scores = scoresRead
            saved = savedRead
            savedUserId = savedUserIdRead
            mbtiCharacter = characterRead
            mbtiMovies = moviesRead
            fictionals = fictionalsRead
            mbtiTypeDetails = typeDetailsRead
        }
        beginStructure.endStructure(serialDescriptor)
        // The mask comes first, then the values in descriptor order, fictionals (5) before
        // mbtiMovies (6); elements whose bit is clear arrive as null.
        return ComputeResponse(mask, mbti, scores, saved, savedUserId, mbtiCharacter, fictionals, mbtiMovies, mbtiTypeDetails)
    }

    override fun serialize(encoder: Encoder, computeResponse: ComputeResponse) { // kotlinx.serialization.SerializationStrategy
        val serialDescriptor = descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = ComputeResponse.`$childSerializers`
        // mbti is written unconditionally because it is the required element, with no default to
        // compare against.
        beginStructure.encodeStringElement(serialDescriptor, 0, computeResponse.mbti)
        // scores is skipped only when it equals an empty map and shouldEncodeElementDefault
        // returns false; a nonempty map is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || computeResponse.scores != emptyMap<Any?, Any?>()) {
            beginStructure.encodeSerializableElement(serialDescriptor, 1, lazyChildSerializers[1].value as SerializationStrategy<Map<Any?, Any?>>, computeResponse.scores)
        }
        // saved, savedUserId, mbtiCharacter, mbtiMovies and mbtiTypeDetails are compared against
        // null, so each is left out only when null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || computeResponse.saved != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), computeResponse.saved)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || computeResponse.savedUserId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, Int.serializer(), computeResponse.savedUserId)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || computeResponse.mbtiCharacter != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, MbtiCharacter.serializer(), computeResponse.mbtiCharacter)
        }
        // fictionals is compared against an empty list rather than null, which matches its
        // non-null serializer in childSerializers.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || computeResponse.fictionals != emptyList<Any?>()) {
            beginStructure.encodeSerializableElement(serialDescriptor, 5, lazyChildSerializers[5].value as SerializationStrategy<List<Any?>>, computeResponse.fictionals)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || computeResponse.mbtiMovies != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, lazyChildSerializers[6].value as SerializationStrategy<List<Any?>?>, computeResponse.mbtiMovies)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || computeResponse.mbtiTypeDetails != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, MbtiTypeDetails.serializer(), computeResponse.mbtiTypeDetails)
        }
        // Closes the structure opened by beginStructure, including when only mbti was written.
        beginStructure.endStructure(serialDescriptor)
    }

    /**
     * Relies on the GeneratedSerializer default instead of listing type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> { // kotlinx.serialization.internal.GeneratedSerializer
        return super.typeParametersSerializers()
    }
}
