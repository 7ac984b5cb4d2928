/*
 * Reads and writes ActorDetailDto with kotlinx.serialization as a fixed nine-element structure.
 * Indices 0 to 8 are set by the descriptor and used in the same order by childSerializers,
 * deserialize and serialize. deserialize reads all nine elements in index order when the decoder
 * decodes sequentially. Otherwise it loops over whatever indices the decoder reports and records
 * each one in a bit mask that is handed to the constructor. serialize always writes id, name and
 * profession; it writes success only when true and the nullable elements only when non-null,
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.ActorDetailDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActorDetailDtoSerializer : GeneratedSerializer<ActorDetailDto> {
        /**
         * Built once in init; the order of the addElement calls there defines the indices 0 to 8
         * used by every method below, so reordering them would shift every index.
         */
        @org.jetbrains.annotations.NotNull
        public override val descriptor: SerialDescriptor
        
        init {
            // The last argument, 9, is the element count and must match the nine addElement calls;
            // passing this serializer lets the descriptor obtain element descriptors from
            // childSerializers.
            val serialDesc = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.ActorDetailDto", this, 9)
            // The second argument marks an element optional; id, name and profession are the only
            // elements added as required (false).
            serialDesc.addElement("success", true)
            serialDesc.addElement("id", false)
            serialDesc.addElement("name", false)
            serialDesc.addElement("profile", true)
            serialDesc.addElement("birthplace", true)
            serialDesc.addElement("birthday", true)
            serialDesc.addElement("age", true)
            serialDesc.addElement("profession", false)
            serialDesc.addElement("imdb", true)
            descriptor = serialDesc
        }
        
        /**
         * Returns one serializer per element in descriptor index order; the nullable wrappers at
         * indices 3 to 6 and 8 match the nullable reads and writes below.
         */
        public override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(BooleanSerializer, IntSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer, StringSerializer.nullable)
        }
        
        public override fun deserialize(@org.jetbrains.annotations.NotNull decoder: Decoder): ActorDetailDto {
            var success: Boolean
            var id: Int
            var name: String?
            var profile: String?
            var birthplace: String?
            var birthday: String?
            var age: Int?
            var profession: String?
            var imdb: String?
            // Bit n is set once element n has been read
            var seen: Int
            val descriptor2: SerialDescriptor = descriptor
            val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor2)
            // When the format guarantees every element in index order, all nine are read directly
            // and no index loop runs.
            if (beginStructure.decodeSequentially()) {
                success = beginStructure.decodeBooleanElement(descriptor2, 0)
                id = beginStructure.decodeIntElement(descriptor2, 1)
                name = beginStructure.decodeStringElement(descriptor2, 2)
                val stringSerializer = StringSerializer
                profile = beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null)
                birthplace = beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null)
                birthday = beginStructure.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null)
                age = beginStructure.decodeNullableSerializableElement(descriptor2, 6, IntSerializer, null)
                profession = beginStructure.decodeStringElement(descriptor2, 7)
                imdb = beginStructure.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null)
                // 511 is binary 111111111, bits 0 through 8, marking all nine elements as read.
                seen = 511
            } else {
                // Start values for elements absent from the input; the mask records which of them
                // were actually replaced by read values.
                imdb = null
                age = null
                birthday = null
                birthplace = null
                name = null
                profile = null
                profession = null
                success = false
                id = 0
                seen = 0
                var reading = true
                while (reading) {
                    // Yields the next element index found in the input, or -1 (DECODE_DONE) when
                    // the structure ends; any value outside -1 to 8 reaches else and throws
                    // UnknownFieldException.
                    val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
                    when (decodeElementIndex) {
                        -1 -> {
                            reading = false
                        }
                        0 -> {
                            success = beginStructure.decodeBooleanElement(descriptor2, 0)
                            // Each branch ORs in bit 2^index; for example, an input with only id,
                            // name and profession ends with seen = 2 + 4 + 128 = 134.
                            seen = seen or 1
                        }
                        1 -> {
                            id = beginStructure.decodeIntElement(descriptor2, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            name = beginStructure.decodeStringElement(descriptor2, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            // The current value is passed as the previous value, so if the key
                            // appears twice the decoder is given what was read the first time.
                            profile = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer, profile)
                            seen = seen or 8
                        }
                        4 -> {
                            birthplace = beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer, birthplace)
                            seen = seen or 16
                        }
                        5 -> {
                            birthday = beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer, birthday)
                            seen = seen or 32
                        }
                        6 -> {
                            age = beginStructure.decodeNullableSerializableElement(descriptor2, 6, IntSerializer, age)
                            seen = seen or 64
                        }
                        7 -> {
                            profession = beginStructure.decodeStringElement(descriptor2, 7)
                            seen = seen or 128
                        }
                        8 -> {
                            imdb = beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer, imdb)
                            seen = seen or 256
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // Lets the decoder finish the structure after all reads and before the object is
            // built.
            beginStructure.endStructure(descriptor2)
            // The mask comes first, followed by the nine values in index order.
            return ActorDetailDto(seen, success, id, name, profile, birthplace, birthday, age, profession, imdb)
        }
        
        public override fun serialize(@org.jetbrains.annotations.NotNull encoder: Encoder, @org.jetbrains.annotations.NotNull value: ActorDetailDto) {
            val success: Boolean = value.success
            val descriptor2: SerialDescriptor = descriptor
            val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor2)
            // A false success is left out unless shouldEncodeElementDefault requests index 0
            // anyway; true is always written.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || success) {
                beginStructure.encodeBooleanElement(descriptor2, 0, success)
            }
            val id: Int = value.id
            // id, name and profession are written unconditionally, matching their required flag in
            // the descriptor.
            beginStructure.encodeIntElement(descriptor2, 1, id)
            beginStructure.encodeStringElement(descriptor2, 2, value.name)
            // Nullable elements follow one rule: null is omitted unless the format asks for
            // defaults, in which case an explicit null is written.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.profile != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer, value.profile)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.birthplace != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer, value.birthplace)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.birthday != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer, value.birthday)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || value.age != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 6, IntSerializer, value.age)
            }
            beginStructure.encodeStringElement(descriptor2, 7, value.profession)
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || value.imdb != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer, value.imdb)
            }
            // Closes the structure after the last element, index 8.
            beginStructure.endStructure(descriptor2)
        }
    }
