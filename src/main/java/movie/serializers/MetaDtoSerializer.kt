/*
 * Reads and writes MetaDto with kotlinx.serialization as a two-element structure, with year at
 * index 0 and rating at index 1, both optional nullable strings. deserialize reads both in order
 * when the decoder decodes sequentially. Otherwise it loops over the reported indices, ORing one
 * bit per element read into a mask that goes to the constructor. serialize writes each value only
 * when it is non-null or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.MetaDto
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MetaDtoSerializer : GeneratedSerializer<MetaDto> {
        @org.jetbrains.annotations.NotNull
        public override val descriptor: SerialDescriptor
        
        init {
            // The count 2 must match the two addElement calls, and true marks each element
            // optional.
            val serialDesc = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.MetaDto", this, 2)
            serialDesc.addElement("year", true)
            serialDesc.addElement("rating", true)
            descriptor = serialDesc
        }
        
        public override fun childSerializers(): Array<KSerializer<*>> {
            // Serializers are listed in index order, year then rating, matching the descriptor.
            return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
        }
        
        public override fun deserialize(@org.jetbrains.annotations.NotNull decoder: Decoder): MetaDto {
            // Both fields start as null on the looping path, so an element missing from the input
            // stays null.
            var year: String? = null
            var rating: String?
            // Bit n is set once element n has been read
            var seen: Int
            val descriptor2: SerialDescriptor = descriptor
            val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor2)
            // In sequential mode both elements are read in index order without asking the decoder
            // for indices.
            if (beginStructure.decodeSequentially()) {
                val stringSerializer = StringSerializer
                year = beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null)
                rating = beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null)
                // 3 is binary 11: both bits are set because both elements were read.
                seen = 3
            } else {
                rating = null
                seen = 0
                var reading = true
                while (reading) {
                    // -1 ends the loop, 0 and 1 select a field, and any other index throws
                    // UnknownFieldException.
                    val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
                    when (decodeElementIndex) {
                        -1 -> {
                            reading = false
                        }
                        0 -> {
                            // The value read so far is passed as the previous value, so a repeated
                            // key reaches the decoder with the earlier value.
                            year = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer, year)
                            // For example, an input containing only rating leaves seen at 2, while
                            // one with both elements gives 3.
                            seen = seen or 1
                        }
                        1 -> {
                            rating = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, rating)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // Lets the decoder finish the structure before the object is built.
            beginStructure.endStructure(descriptor2)
            // The constructor takes year, then the mask, then rating.
            return MetaDto(year, seen, rating)
        }
        
        public override fun serialize(@org.jetbrains.annotations.NotNull encoder: Encoder, @org.jetbrains.annotations.NotNull value: MetaDto) {
            val descriptor2: SerialDescriptor = descriptor
            val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor2)
            // A null value is skipped unless shouldEncodeElementDefault returns true for that
            // index, in which case null is written explicitly.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.year != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer, value.year)
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.rating != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer, value.rating)
            }
            // Closes the structure after rating, the last element.
            beginStructure.endStructure(descriptor2)
        }
    }
