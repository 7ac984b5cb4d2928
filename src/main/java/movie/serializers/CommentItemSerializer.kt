// PluginGeneratedSerialDescriptor and the primitive serializers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CommentItem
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps CommentItem to a 13-element structure. Element names such as avatar_url and like_count are
 * the keys of the encoded form, and they differ from the Kotlin property names used in serialize.
 */
object CommentItemSerializer : GeneratedSerializer<CommentItem> {
    /**
     * Only indexes 2, 6 and 7 (avatar_url, date_ago and reply_to_user) are flagged optional. The
     * other ten elements are flagged required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.CommentItem", this, 13).apply {
            addElement("id", false)
            addElement("author", false)
            addElement("avatar_url", true)
            addElement("author_id", false)
            addElement("content", false)
            addElement("date", false)
            addElement("date_ago", true)
            addElement("reply_to_user", true)
            addElement("like_count", false)
            addElement("dislike_count", false)
            addElement("spoil", false)
            addElement("parent_id", false)
            addElement("user_action", false)
        }

    /**
     * Returns one entry for each index from 0 to 12. The nullable wrappers sit at indexes 3, 11
     * and 12, the same elements that serialize writes with encodeNullableSerializableElement.
     * nullableInt and nullableInt1 are built the same way.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        val stringSerializer = String.serializer()
        val nullableInt = intSerializer.nullable
        val nullableInt1 = intSerializer.nullable
        val nullableString = stringSerializer.nullable
        return arrayOf(
            intSerializer, stringSerializer, stringSerializer, nullableInt, stringSerializer, stringSerializer,
            stringSerializer, stringSerializer, intSerializer, intSerializer, BooleanSerializer, nullableInt1,
            nullableString
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CommentItem) {
        encoder.encodeStructure(descriptor) {
            val id = value.id
            val replyToUser = value.replyToUser
            val dateAgo = value.dateAgo
            val avatarUrl = value.avatarUrl
            encodeIntElement(descriptor, 0, id)
            encodeStringElement(descriptor, 1, value.author)
            // avatar_url is written only in two cases: shouldEncodeElementDefault returns true for
            // index 2, or the value differs from the literal it is compared with. For example,
            // Json returns true from shouldEncodeElementDefault when it is configured to encode
            // defaults. In every other case the key is left out of the output.
            if (shouldEncodeElementDefault(descriptor, 2) || avatarUrl != "") {
                encodeStringElement(descriptor, 2, avatarUrl)
            }
            // author_id is required but nullable, so it is always written, and a null value goes
            // out as null.
            encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.authorId)
            encodeStringElement(descriptor, 4, value.content)
            encodeStringElement(descriptor, 5, value.date)
            // date_ago at index 6 follows the same skip rule as avatar_url.
            if (shouldEncodeElementDefault(descriptor, 6) || dateAgo != "") {
                encodeStringElement(descriptor, 6, dateAgo)
            }
            // reply_to_user at index 7 follows the same skip rule as well.
            if (shouldEncodeElementDefault(descriptor, 7) || replyToUser != "") {
                encodeStringElement(descriptor, 7, replyToUser)
            }
            // The two counters and spoil are required, so they are always written.
            encodeIntElement(descriptor, 8, value.likeCount)
            encodeIntElement(descriptor, 9, value.dislikeCount)
            encodeBooleanElement(descriptor, 10, value.spoil)
            // parent_id and user_action are always written too, even when they are null.
            encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.parentId)
            encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.userAction)
        }
    }

    /**
     * The strings start at null and likeCount, dislikeCount and spoil start at 0, 0 and false. Any
     * element missing from the input reaches the constructor with this starting value, and its bit
     * stays clear in the mask.
     */
    override fun deserialize(decoder: Decoder): CommentItem {
        var userAction: String? = null
        var parentId: Int? = null
        var authorId: Int? = null
        var id = 0
        var author: String? = null
        var avatarUrl: String? = null
        var content: String? = null
        var date: String? = null
        var dateAgo: String? = null
        var replyToUser: String? = null
        // bit mask of the elements that were decoded
        var seen = 0
        var likeCount = 0
        var dislikeCount = 0
        var spoil = false
        decoder.decodeStructure(descriptor) {
            // In sequential mode all thirteen elements are read in index order. The mask is set to
            // 8191, which is 2 to the 13th minus 1, so every bit is set.
            if (decodeSequentially()) {
                id = decodeIntElement(descriptor, 0)
                author = decodeStringElement(descriptor, 1)
                avatarUrl = decodeStringElement(descriptor, 2)
                authorId = decodeNullableSerializableElement(descriptor, 3, IntSerializer, null)
                content = decodeStringElement(descriptor, 4)
                date = decodeStringElement(descriptor, 5)
                dateAgo = decodeStringElement(descriptor, 6)
                replyToUser = decodeStringElement(descriptor, 7)
                likeCount = decodeIntElement(descriptor, 8)
                dislikeCount = decodeIntElement(descriptor, 9)
                spoil = decodeBooleanElement(descriptor, 10)
                parentId = decodeNullableSerializableElement(descriptor, 11, IntSerializer, null)
                userAction = decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
                seen = 8191
            } else {
                var done = false
                while (!done) {
                    // In keyed mode each element sets bit 1 shl index. For example, input with
                    // only id, author and content gives a mask of 1 + 2 + 16 = 19. Any index
                    // outside 0 to 12 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            id = decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            author = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            avatarUrl = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            // The current value is passed in as the previous value. For a plain
                            // Int this has no effect, so a repeated key simply overwrites the
                            // earlier value.
                            authorId = decodeNullableSerializableElement(descriptor, 3, IntSerializer, authorId)
                            seen = seen or 8
                        }
                        4 -> {
                            content = decodeStringElement(descriptor, 4)
                            seen = seen or 16
                        }
                        5 -> {
                            date = decodeStringElement(descriptor, 5)
                            seen = seen or 32
                        }
                        6 -> {
                            dateAgo = decodeStringElement(descriptor, 6)
                            seen = seen or 64
                        }
                        7 -> {
                            replyToUser = decodeStringElement(descriptor, 7)
                            seen = seen or 128
                        }
                        8 -> {
                            likeCount = decodeIntElement(descriptor, 8)
                            seen = seen or 256
                        }
                        9 -> {
                            dislikeCount = decodeIntElement(descriptor, 9)
                            seen = seen or 512
                        }
                        10 -> {
                            spoil = decodeBooleanElement(descriptor, 10)
                            seen = seen or 1024
                        }
                        11 -> {
                            parentId = decodeNullableSerializableElement(descriptor, 11, IntSerializer, parentId)
                            seen = seen or 2048
                        }
                        12 -> {
                            userAction = decodeNullableSerializableElement(descriptor, 12, String.serializer(), userAction)
                            seen = seen or 4096
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The mask comes first in the argument list, followed by the thirteen values in element
        // index order.
        return CommentItem(
            seen, id, author, avatarUrl, authorId, content, date, dateAgo, replyToUser, likeCount,
            dislikeCount, spoil, parentId, userAction
        )
    }
}
