/*
 * Converts GenreDto to and from kotlinx.serialization formats using three required elements: an
 * Int id, a String slug and a String name. None is nullable, so values are read and written with
 * the primitive element calls instead of nested serializers. As in the other serializers, decoding
 * records the elements it read in a bitmask and hands it to the constructor, while encoding always
 * writes all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.GenreDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GenreDtoSerializer : GeneratedSerializer<GenreDto> {
    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.GenreDto", this, 3)
        // The false flag marks the element as required, unlike the optional elements of DlBoxDto
        // and DlItemDto. Indices are id 0, slug 1 and name 2.
        generatedDescriptor.addElement("id", false)
        generatedDescriptor.addElement("slug", false)
        generatedDescriptor.addElement("name", false)
        this.descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries are not wrapped in nullable because none of the three elements accepts null.
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * If an element is absent, its local keeps 0 or null and its bit stays clear in the mask
     * passed on.
     */
    override fun deserialize(decoder: Decoder): GenreDto {
        var id = 0
        var slug: String? = null
        var name: String? = null
        var seen: Int
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(serialDescriptor, 0)
            slug = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            name = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            // 7 sets bits 0, 1 and 2, one for each element.
            seen = 7
        }
        else {
            seen = 0
            var reading = true
            while (reading) {
                // -1 ends the loop, and any index outside 0 to 2 throws. For example, input with
                // only id and name ends with seen equal to 5.
                when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        id = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        slug = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                        seen = seen or 4
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // The arguments follow the constructor's order, slug, seen, name, id, not descriptor
        // order, so any change must match that parameter list.
        return GenreDto(slug, seen, name, id)
    }

    /**
     * All three elements are written every time, with no check for default values.
     */
    override fun serialize(encoder: Encoder, value: GenreDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.id)
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.slug)
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.name)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
