// Uses the library's internal serializer types directly, as plugin-generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.TaxDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes TaxDto, with id and name required and slug, taxonomy and link optional and nullable.
 */
object TaxDtoSerializer : GeneratedSerializer<TaxDto> {
    /**
     * The true flags on slug, taxonomy and link mark them optional, which matches serialize being
     * able to leave them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.TaxDto", this, 5)
        .apply {
            addElement("id", false)
            addElement("name", false)
            addElement("slug", true)
            addElement("taxonomy", true)
            addElement("link", true)
        }
    /**
     * Nullable wrappers on the last three entries let the descriptor report those elements as
     * accepting null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): TaxDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id = 0
        var name: String? = null
        var slug: String? = null
        var taxonomy: String? = null
        var link: String? = null
        var seen = 0
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            // Each optional string is read through the nullable path, so an explicit null in the
            // input yields null rather than an error. Null is also the previous value here.
            slug = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            taxonomy = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            link = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            // 31 marks all five elements as present.
            seen = 31
        } else {
            var loop = true
            while (loop) {
                // Out-of-order input is handled one element at a time until -1; an index above 4
                // throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The current slug is passed as the previous value, so a repeated element
                        // is decoded with the earlier result available.
                        slug = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, slug)
                        seen = seen or 4
                    }
                    3 -> {
                        taxonomy = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, taxonomy)
                        seen = seen or 8
                    }
                    4 -> {
                        link = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, link)
                        // Example: input with only id, name and link gives seen = 1 | 2 | 16 = 19,
                        // while slug and taxonomy stay null.
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is the first argument, followed by the fields in index order.
        return TaxDto(seen, id, name, slug, taxonomy, link)
    }

    override fun serialize(encoder: Encoder, value: TaxDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each optional property is read once, so its null test and the written value agree.
        val prop2 = value.slug
        val prop3 = value.taxonomy
        val prop4 = value.link
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        // An optional string is written only when the format asks for defaults or the value is
        // non-null. A null slug is left out unless defaults are requested, while "abc" is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || prop2 != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, prop2)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || prop3 != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, prop3)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || prop4 != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, prop4)
        // Closes the structure after the last optional element, whether or not any of them were
        // written.
        compositeEncoder.endStructure(descriptor)
    }
}
