/*
 * Converts UserCommentsResponse to and from kotlinx.serialization formats as five required
 * elements: success, page, per_page, total_items and comments. The first four use the built-in
 * Boolean and Int serializers. The comments list uses the serializer that the DTO's companion
 * keeps at index 4 of its childSerializers array, read through its value property. Decoding
 * collects values into locals plus a five-bit presence mask handed to the constructor, and
 * encoding writes all five elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.UserCommentsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserCommentsResponseSerializer : GeneratedSerializer<UserCommentsResponse> {
    /**
     * All five elements are marked non-optional, and serialize writes each of them regardless of
     * its value, with no default checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.UserCommentsResponse", this, 5
    ).also { serialDescriptor ->
        serialDescriptor.addElement("success", isOptional = false)
        serialDescriptor.addElement("page", isOptional = false)
        serialDescriptor.addElement("per_page", isOptional = false)
        serialDescriptor.addElement("total_items", isOptional = false)
        serialDescriptor.addElement("comments", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Taking the list serializer from the companion's array keeps the element type reported
        // here the same as the one deserialize and serialize use.
        val commentsSerializer = UserCommentsResponse.childSerializers[4].value
        return arrayOf(
            BooleanSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            commentsSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): UserCommentsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Index 4 of this array must hold the comments list serializer, because the unchecked
        // casts below rely on it.
        val serializers = UserCommentsResponse.childSerializers
        var success = false
        var page = 0
        var perPage = 0
        var totalItems = 0
        var comments: List<*>? = null
        // Bit mask of the elements that were read
        var seen = 0
        var index: Int
        // In-order formats give all five elements in sequence, so the mask is set to 31, binary
        // 11111.
        if (compositeDecoder.decodeSequentially()) {
            success = compositeDecoder.decodeBooleanElement(descriptor, 0)
            page = compositeDecoder.decodeIntElement(descriptor, 1)
            perPage = compositeDecoder.decodeIntElement(descriptor, 2)
            totalItems = compositeDecoder.decodeIntElement(descriptor, 3)
            // The serializer is cast to a List deserializer so its result fits the List<*> local;
            // a wrong entry at index 4 would fail only at runtime.
            @Suppress("UNCHECKED_CAST")
            comments = compositeDecoder.decodeSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<List<*>>, comments)
            seen = 31
        } else {
            var done = false
            while (!done) {
                // On the index-driven path, elements may arrive in any order, and each sets its
                // own bit from 1 through 0x10. Reading only page and comments gives 2 or 16 = 18,
                // and unread elements stay false, 0 or null.
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        page = compositeDecoder.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        perPage = compositeDecoder.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        totalItems = compositeDecoder.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        @Suppress("UNCHECKED_CAST")
                        comments = compositeDecoder.decodeSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<List<*>>, comments)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return UserCommentsResponse(seen, success, page, perPage, totalItems, comments)
    }

    override fun serialize(encoder: Encoder, value: UserCommentsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializer = UserCommentsResponse.childSerializers
        // Elements are written unconditionally in index order, so every encoded object carries all
        // five elements.
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.success)
        compositeEncoder.encodeIntElement(descriptor, 1, value.page)
        compositeEncoder.encodeIntElement(descriptor, 2, value.perPage)
        compositeEncoder.encodeIntElement(descriptor, 3, value.totalItems)
        // The list serializer is cast to accept Any? so the comments value can be passed without
        // its element type.
        @Suppress("UNCHECKED_CAST")
        compositeEncoder.encodeSerializableElement(descriptor, 4, serializer[4].value as SerializationStrategy<Any?>, value.comments)
        compositeEncoder.endStructure(descriptor)
    }
}
