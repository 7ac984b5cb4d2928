// The plugin's internal serializer classes are used directly, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.WeeklyPlaysResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts WeeklyPlaysResponse to and from a one-element structure whose movieMaps element, at
 * index 0, is handled by the list serializer held in the model's serializers array. Decoding reads
 * that element, sets bit 1 in a presence mask and passes the mask with the list to the model's
 * constructor; encoding writes the element for every value.
 */
object WeeklyPlaysResponseSerializer : GeneratedSerializer<WeeklyPlaysResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.WeeklyPlaysResponse", this, 1).apply {
        addElement("movieMaps", isOptional = false)
    }

    /**
     * The single entry is the same serializer that deserialize and serialize use at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            WeeklyPlaysResponse.serializers[0].value,
        )
    }

    override fun deserialize(decoder: Decoder): WeeklyPlaysResponse {
        val dec: CompositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = WeeklyPlaysResponse.serializers
        var movieMaps: List<*>?
        // Bitmask of the elements that were read
        var seen: Int
        // Sequential mode reads movieMaps directly at index 0 and sets seen to 1.
        if (dec.decodeSequentially()) {
            movieMaps = dec.decodeSerializableElement(this.descriptor, 0, serializers[0].value as DeserializationStrategy<List<*>?>, null as List<*>?) as List<*>?
            seen = 1
        } else {
            // If the input has no movieMaps key, the loop ends with movieMaps null and seen 0, and
            // both are passed on unchanged.
            movieMaps = null
            seen = 0
            var reading = true

            while (reading) {
                val index = dec.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }

                    0 -> {
                        // A repeated movieMaps key passes the earlier list as the previous value.
                        movieMaps = dec.decodeSerializableElement(this.descriptor, 0, serializers[0].value as DeserializationStrategy<List<*>?>, movieMaps) as List<*>?
                        seen = seen or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after the read so the format can close the structure before the
        // object is built.
        dec.endStructure(descriptor)
        return WeeklyPlaysResponse(seen, movieMaps)
    }

    override fun serialize(encoder: Encoder, value: WeeklyPlaysResponse) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        val serial = WeeklyPlaysResponse.serializers
        // The element is written with no condition, whatever list movieMaps holds.
        output.encodeSerializableElement(this.descriptor, 0, serial[0].value as SerializationStrategy<List<*>?>, value.movieMaps)
        output.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
