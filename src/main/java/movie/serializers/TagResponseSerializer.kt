// Uses the library's internal serializer types directly, as plugin-generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.TagResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps TagResponse to three required elements: id, name and link, at indices 0, 1 and 2.
 */
object TagResponseSerializer : GeneratedSerializer<TagResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.TagResponse", this, 3)
        .apply {
            addElement("id", false)
            addElement("name", false)
            addElement("link", false)
        }
    /**
     * The order must match the addElement calls, because element descriptors are looked up by
     * index from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer)
    override fun deserialize(decoder: Decoder): TagResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id = 0
        var name: String? = null
        var link: String? = null
        var seen = 0
        // In sequential mode all three elements are read in order, and the mask becomes 7, the
        // three low bits.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            link = compositeDecoder.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            var loop = true
            while (loop) {
                // Otherwise elements are taken in input order until -1; any index above 2 throws
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        // Example: input with only name sets seen to 2, leaving id at 0 and link
                        // null.
                        seen = seen or 2
                    }
                    2 -> {
                        link = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure begun by beginStructure and must come after the last element is
        // read.
        compositeDecoder.endStructure(descriptor)
        // The constructor arguments go name, mask, link, id, which differs from the element index
        // order. A change on either side must keep them matched.
        return TagResponse(name, seen, link, id)
    }

    /**
     * All three elements are written every time, in index order.
     */
    override fun serialize(encoder: Encoder, value: TagResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        compositeEncoder.encodeStringElement(descriptor, 2, value.link)
        compositeEncoder.endStructure(descriptor)
    }
}
