// PluginGeneratedSerialDescriptor and the primitive serializers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CategoryResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
 * Maps CommentItem's counterpart CategoryResponse to a three-element structure: id as an Int and
 * name and link as Strings. Each element keeps one fixed index, and serialize, deserialize and
 * childSerializers all use that same index.
 */
object CategoryResponseSerializer : GeneratedSerializer<CategoryResponse> {
    /**
     * The second argument of addElement is the optional flag. All three flags are false, so the
     * descriptor marks every element as required. The order of these calls fixes indexes 0 to 2,
     * which are used by every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.CategoryResponse", this, 3).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("link", false)
        }

    /**
     * Gives one serializer per element index, so the entries must stay in the same order as the
     * addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, String.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CategoryResponse) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.link)
        }
    }

    override fun deserialize(decoder: Decoder): CategoryResponse {
        // Until decoding runs, id starts at 0 and the strings start at null; an element that never
        // arrives keeps this starting value.
        var id = 0
        var name: String? = null
        var link: String? = null
        // bit mask of the elements that were decoded
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder hands over every element in index order without keys.
            // All three elements are therefore read straight through, and the mask is set to 7,
            // which is 1 or 2 or 4.
            if (decodeSequentially()) {
                id = decodeIntElement(descriptor, 0)
                name = decodeStringElement(descriptor, 1)
                link = decodeStringElement(descriptor, 2)
                seen = 7
            } else {
                var done = false
                while (!done) {
                    // In keyed mode the indexes can arrive in any order, and each decoded index
                    // sets its own bit. For example, input holding only id and name ends with a
                    // mask of 1 or 2 = 3 and leaves link null. Any other index ends decoding with
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            id = decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            name = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            link = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The mask is passed to the constructor together with the decoded values, so the
        // constructor learns which elements were actually read.
        return CategoryResponse(name, seen, link, id)
    }
}
