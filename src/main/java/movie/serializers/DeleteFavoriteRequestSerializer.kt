// The plugin's internal serializer classes are used directly, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.DeleteFavoriteRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts DeleteFavoriteRequest to and from any kotlinx.serialization format as a two-element
 * structure. user_id is an Int at index 0, and post_ids sits at index 1, handled by the list
 * serializer the model keeps in its serializers array. The descriptor fixes the names and indices
 * that childSerializers, deserialize and serialize all rely on, so they have to change together.
 * Decoding records which elements arrived in a bitmask and passes it with the values to the
 * model's constructor, while encoding writes both elements for every value.
 */
object DeleteFavoriteRequestSerializer : GeneratedSerializer<DeleteFavoriteRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.DeleteFavoriteRequest", this, 2).apply {
        addElement("user_id", isOptional = false)
        addElement("post_ids", isOptional = false)
    }

    /**
     * Entries are ordered by element index and must stay aligned with the descriptor; index 1
     * reuses the model's own serializer for post_ids.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            DeleteFavoriteRequest.serializers[1].value,
        )
    }

    override fun deserialize(decoder: Decoder): DeleteFavoriteRequest {
        val dec: CompositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = DeleteFavoriteRequest.serializers
        var userId: Int
        var postIds: List<*>?
        // Bitmask of the elements that were read
        var seen: Int
        // When the format reports sequential decoding, elements are read by index in descriptor
        // order without asking for keys, and seen is set to 3 (bits 1 and 2) because both are
        // read.
        if (dec.decodeSequentially()) {
            userId = dec.decodeIntElement(this.descriptor, 0)
            postIds = dec.decodeSerializableElement(this.descriptor, 1, serializers[1].value as DeserializationStrategy<List<*>?>, null as List<*>?) as List<*>?
            seen = 3
        } else {
            userId = 0
            postIds = null
            seen = 0
            var reading = true

            while (reading) {
                // decodeElementIndex returns the next element's index, or -1 once the structure
                // ends; any index other than 0 or 1 raises UnknownFieldException.
                val index = dec.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }

                    0 -> {
                        userId = dec.decodeIntElement(this.descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The list already read is passed as the previous value, so a repeated
                        // post_ids key reaches the strategy together with the earlier result.
                        postIds = dec.decodeSerializableElement(this.descriptor, 1, serializers[1].value as DeserializationStrategy<List<*>?>, postIds) as List<*>?
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow all reads so the format can close the structure before the
        // object is built.
        dec.endStructure(descriptor)
        return DeleteFavoriteRequest(seen, userId, postIds)
    }

    override fun serialize(encoder: Encoder, value: DeleteFavoriteRequest) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        val serial = DeleteFavoriteRequest.serializers
        output.encodeIntElement(this.descriptor, 0, value.userId)
        output.encodeSerializableElement(this.descriptor, 1, serial[1].value as SerializationStrategy<List<*>?>, value.postIds)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
