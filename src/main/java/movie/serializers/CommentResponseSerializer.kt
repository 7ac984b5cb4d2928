// Uses the library's internal serializer types directly, as plugin-generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CommentItemResponse
import com.lanterex.data.api.movie.model.CommentResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles the comment page envelope: four primitive elements plus an items list, whose serializer
 * comes from entry 4 of CommentResponse.serializers.
 */
object CommentResponseSerializer : GeneratedSerializer<CommentResponse> {
    /**
     * Only post_id is flagged optional, which matches serialize being able to skip it at its
     * default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.CommentResponse", this, 5)
        .apply {
            addElement("success", false)
            addElement("page", false)
            addElement("post_id", true)
            addElement("per_page", false)
            addElement("items", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 4 of this array is read here. Its value provides the list serializer for
        // items, so that slot must stay aligned with the items index.
        val typeParametersSerializers = CommentResponse.serializers
        return arrayOf(BooleanSerializer, IntSerializer, IntSerializer, IntSerializer, typeParametersSerializers[4].value)
    }

    override fun deserialize(decoder: Decoder): CommentResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeParametersSerializers = CommentResponse.serializers
        var success = false
        var page = 0
        var postId = 0
        var perPage = 0
        var items: List<CommentItemResponse>? = null
        // One bit per element index; it becomes 31 (five bits) when all elements are present.
        var seen = 0
        if (compositeDecoder.decodeSequentially()) {
            success = compositeDecoder.decodeBooleanElement(descriptor, 0)
            page = compositeDecoder.decodeIntElement(descriptor, 1)
            postId = compositeDecoder.decodeIntElement(descriptor, 2)
            perPage = compositeDecoder.decodeIntElement(descriptor, 3)
            // The cast to a list strategy is unchecked, so the entry must really deserialize
            // List<CommentItemResponse>.
            items = compositeDecoder.decodeSerializableElement(descriptor, 4, typeParametersSerializers[4].value as DeserializationStrategy<List<CommentItemResponse>>)
            seen = 31
        } else {
            var loop = true
            while (loop) {
                // Elements may arrive in any order. -1 ends reading, and an index past 4 throws
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        page = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        postId = compositeDecoder.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        perPage = compositeDecoder.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // Passing the current items as the previous value lets a format that
                        // repeats the element merge into the earlier result. The first time, it is
                        // null.
                        items = compositeDecoder.decodeSerializableElement(descriptor, 4, typeParametersSerializers[4].value as DeserializationStrategy<List<CommentItemResponse>>, items)
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input without post_id yields seen = 1 | 2 | 8 | 16 = 27, and postId stays 0.
        return CommentResponse(seen, success, page, postId, perPage, items)
    }

    override fun serialize(encoder: Encoder, value: CommentResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val typeParametersSerializers = CommentResponse.serializers
        // prop2 is read once, so the condition below tests the same value it writes.
        val prop1 = value.success
        val prop2 = value.postId
        compositeEncoder.encodeBooleanElement(descriptor, 0, prop1)
        compositeEncoder.encodeIntElement(descriptor, 1, value.page)
        // post_id is written only when the format asks for defaults or the value is not 0. So
        // postId 0 is left out, while 42 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || prop2 != 0) compositeEncoder.encodeIntElement(descriptor, 2, prop2)
        compositeEncoder.encodeIntElement(descriptor, 3, value.perPage)
        // The items list is always written, using the same serializer entry as decoding.
        compositeEncoder.encodeSerializableElement(descriptor, 4, typeParametersSerializers[4].value as SerializationStrategy<List<CommentItemResponse>>, value.items)
        compositeEncoder.endStructure(descriptor)
    }
}
