// Like plugin-generated code, these serializers use kotlinx.serialization's @PublishedApi internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.CommentDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

/**
 * Handles CommentDto as ten required elements. The index given to each name in the descriptor is
 * also used in childSerializers, both decode branches and serialize, and it fixes that element's
 * bit in the mask (bit i is 1 shl i).
 */
object CommentDtoSerializer : GeneratedSerializer<CommentDto> {
    /**
     * There are ten addElement calls to match the count of 10. Every flag is false, so no element
     * is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.CommentDto", this, 10).also {
            it.addElement("id", false)
            it.addElement("post_id", false)
            it.addElement("post_title", false)
            it.addElement("post_link", false)
            it.addElement("parent", false)
            it.addElement("author_name", false)
            it.addElement("content", false)
            it.addElement("date", false)
            it.addElement("date_gmt", false)
            it.addElement("approved", false)
        }

    /**
     * Types by index: 0, 1 and 4 are Int, 9 is Boolean, and the rest are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CommentDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Ints start at 0, strings at null and approved at false. These defaults remain for any
        // element the input lacks, and the matching bit stays clear.
        var id = 0
        var postId = 0
        var postTitle: String? = null
        var postLink: String? = null
        var parent = 0
        var authorName: String? = null
        var content: String? = null
        var date: String? = null
        var dateGmt: String? = null
        var approved = false
        // Bit mask of the elements read from the input
        var seen = 0
        val decodeSequentially = compositeDecoder.decodeSequentially()
        if (decodeSequentially) {
            id = compositeDecoder.decodeIntElement(descriptor, 0)
            postId = compositeDecoder.decodeIntElement(descriptor, 1)
            postTitle = compositeDecoder.decodeStringElement(descriptor, 2)
            postLink = compositeDecoder.decodeStringElement(descriptor, 3)
            parent = compositeDecoder.decodeIntElement(descriptor, 4)
            authorName = compositeDecoder.decodeStringElement(descriptor, 5)
            content = compositeDecoder.decodeStringElement(descriptor, 6)
            date = compositeDecoder.decodeStringElement(descriptor, 7)
            dateGmt = compositeDecoder.decodeStringElement(descriptor, 8)
            approved = compositeDecoder.decodeBooleanElement(descriptor, 9)
            // With all ten elements read in order, the mask is 2^10 - 1 = 1023, meaning bits 0
            // through 9 are set.
            seen = 1023
        } else {
            // Keyed mode sets each bit as its element arrives, written in hex from 0x10 onward. A
            // comment missing only "approved" ends with 1023 - 0x200 = 511, and one missing
            // "parent" and "date_gmt" ends with 1023 - 0x10 - 0x100 = 751.
            while (true) {
                // Unknown indices raise UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        postId = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        postTitle = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        postLink = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        parent = compositeDecoder.decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        authorName = compositeDecoder.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        content = compositeDecoder.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        date = compositeDecoder.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        dateGmt = compositeDecoder.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        approved = compositeDecoder.decodeBooleanElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only once the loop has seen DECODE_DONE or the sequential branch
        // has read all ten elements.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the ten values in element order. That order must match the
        // order of the constructor's parameters.
        return CommentDto(seen, id, postId, postTitle, postLink, parent, authorName, content, date, dateGmt, approved)
    }

    /**
     * All ten elements are required, so each is written every time with no default check.
     */
    override fun serialize(encoder: Encoder, value: CommentDto) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeIntElement(descriptor, 1, value.postId)
        // encodeStringElement takes a non-null String, so every string property written here is
        // non-null on the DTO.
        compositeEncoder.encodeStringElement(descriptor, 2, value.postTitle)
        compositeEncoder.encodeStringElement(descriptor, 3, value.postLink)
        compositeEncoder.encodeIntElement(descriptor, 4, value.parent)
        compositeEncoder.encodeStringElement(descriptor, 5, value.authorName)
        compositeEncoder.encodeStringElement(descriptor, 6, value.content)
        compositeEncoder.encodeStringElement(descriptor, 7, value.date)
        compositeEncoder.encodeStringElement(descriptor, 8, value.dateGmt)
        compositeEncoder.encodeBooleanElement(descriptor, 9, value.approved)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the inherited default for a type without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

}
