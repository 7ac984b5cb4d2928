// Uses the library's internal serializer types directly, as plugin-generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CommentItemResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts CommentItemResponse to and from any kotlinx.serialization format through nine elements.
 * The indices 0 to 8 link the descriptor, childSerializers, deserialize and serialize, so
 * reordering one of them without the others would send values to the wrong fields.
 */
object CommentItemResponseSerializer : GeneratedSerializer<CommentItemResponse> {
    /**
     * The serial name is the model's qualified class name and 9 is the element count. Each
     * addElement below takes the next index, and false marks the element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.CommentItemResponse", this, 9)
        .apply {
            addElement("id", false)
            // Keys on the wire are snake_case, so user_id, author_url and can_edit carry the
            // userId, authorUrl and canEdit properties.
            addElement("user_id", false)
            addElement("author", false)
            addElement("author_url", false)
            addElement("avatar", false)
            addElement("content", false)
            addElement("date", false)
            addElement("parent", false)
            addElement("can_edit", false)
        }
    /**
     * The descriptor takes each element's descriptor from this array by index, so its order must
     * stay id, user_id, author, author_url, avatar, content, date, parent, can_edit.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, BooleanSerializer)
    override fun deserialize(decoder: Decoder): CommentItemResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of decoded elements, with bit i for index i; it goes to the constructor as the
        // first argument.
        var seen = 0
        var id = 0
        var userId = 0
        var parent = 0
        var canEdit = false
        var author: String? = null
        var authorUrl: String? = null
        var avatar: String? = null
        var content: String? = null
        var date: String? = null
        // When the decoder reports sequential mode, every element arrives in index order, so each
        // one is read directly without an index lookup.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            userId = compositeDecoder.decodeIntElement(descriptor, 1)
            author = compositeDecoder.decodeStringElement(descriptor, 2)
            authorUrl = compositeDecoder.decodeStringElement(descriptor, 3)
            avatar = compositeDecoder.decodeStringElement(descriptor, 4)
            content = compositeDecoder.decodeStringElement(descriptor, 5)
            date = compositeDecoder.decodeStringElement(descriptor, 6)
            parent = compositeDecoder.decodeIntElement(descriptor, 7)
            canEdit = compositeDecoder.decodeBooleanElement(descriptor, 8)
            // 511 is 2^9 - 1, with all nine bits set, because every element was read.
            seen = 511
        } else {
            var loop = true
            while (loop) {
                // decodeElementIndex gives the index of the next element present, in whatever
                // order the input holds them. -1 ends the loop, and any index outside 0..8 raises
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        // Example: input holding only id, author and date leaves seen as 1 | 4 |
                        // 64 = 69.
                        seen = seen or 1
                    }
                    1 -> {
                        userId = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        author = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        authorUrl = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        avatar = compositeDecoder.decodeStringElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        content = compositeDecoder.decodeStringElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        date = compositeDecoder.decodeStringElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        parent = compositeDecoder.decodeIntElement(descriptor, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        canEdit = compositeDecoder.decodeBooleanElement(descriptor, 8)
                        seen = seen or 256
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must follow the last element read; it closes the structure opened by beginStructure.
        compositeDecoder.endStructure(descriptor)
        // The mask comes before the fields, and any element absent from the input is passed on
        // with its starting value of 0, false or null.
        return CommentItemResponse(seen, id, userId, author, authorUrl, avatar, content, date, parent, canEdit)
    }

    /**
     * Writes all nine elements every time, in index order, since none is marked optional in the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: CommentItemResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeIntElement(descriptor, 1, value.userId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.author)
        compositeEncoder.encodeStringElement(descriptor, 3, value.authorUrl)
        compositeEncoder.encodeStringElement(descriptor, 4, value.avatar)
        compositeEncoder.encodeStringElement(descriptor, 5, value.content)
        compositeEncoder.encodeStringElement(descriptor, 6, value.date)
        compositeEncoder.encodeIntElement(descriptor, 7, value.parent)
        compositeEncoder.encodeBooleanElement(descriptor, 8, value.canEdit)
        compositeEncoder.endStructure(descriptor)
    }
}
