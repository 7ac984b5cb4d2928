// PluginGeneratedSerialDescriptor and the primitive serializers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.SimpleRelatedDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps SimpleRelatedDto to five elements: id, title, slug, link and poster. Only poster is flagged
 * optional.
 */
object SimpleRelatedDtoSerializer : GeneratedSerializer<SimpleRelatedDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.SimpleRelatedDto", this, 5).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("slug", false)
            addElement("link", false)
            addElement("poster", true)
        }

    /**
     * Lists the serializers in index order. Only poster, at index 4, gets the nullable String
     * serializer; title, slug and link share the plain String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        val nullable = serializer.nullable
        return arrayOf(IntSerializer, serializer, serializer, serializer, nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SimpleRelatedDto) {
        encoder.encodeStructure(descriptor) {
            // The four required elements are always written, in index order.
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.title)
            encodeStringElement(descriptor, 2, value.slug)
            encodeStringElement(descriptor, 3, value.link)
            val poster = value.poster
            // poster is written when it is non-null or when the format asks for default values.
            // With a null poster and defaults turned off, the key is left out entirely, so the
            // encoded structure holds only four elements.
            if (shouldEncodeElementDefault(descriptor, 4) || poster != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), poster)
            }
        }
    }

    /**
     * When decoding finishes, the values and the bit mask below go to the constructor, which takes
     * the mask as its first argument.
     */
    override fun deserialize(decoder: Decoder): SimpleRelatedDto {
        var id = 0
        var title: String? = null
        var slug: String? = null
        var link: String? = null
        var poster: String? = null
        // bit mask of the elements that were decoded
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder supplies all five elements in order, so the mask is
            // set to 31, which is 2 to the 5th minus 1.
            if (decodeSequentially()) {
                id = decodeIntElement(descriptor, 0)
                title = decodeStringElement(descriptor, 1)
                slug = decodeStringElement(descriptor, 2)
                link = decodeStringElement(descriptor, 3)
                poster = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                seen = 31
            } else {
                var done = false
                while (!done) {
                    // In keyed mode the keys can come in any order, and each one ORs in its own
                    // bit. For example, input that lacks only poster yields a mask of 1 + 2 + 4 +
                    // 8 = 15, and poster stays null. An unrecognised index throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            id = decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            title = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            slug = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            link = decodeStringElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            // poster's current value is passed in as the previous value. A
                            // repeated poster key replaces it with whatever the later key holds,
                            // including null.
                            poster = decodeNullableSerializableElement(descriptor, 4, String.serializer(), poster)
                            seen = seen or 16
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // The constructor receives the mask followed by the five values in element index order.
        return SimpleRelatedDto(seen, id, title, slug, link, poster)
    }
}
