// The plugin's internal serializer classes are used directly, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.DeleteFavoriteResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
 * Converts DeleteFavoriteResponse to and from a five-element structure: a required success
 * Boolean, then nullable, optional message, removed, remaining and watchlist. childSerializers,
 * deserialize and serialize all use the descriptor's indices 0 to 4, and the watchlist serializer
 * at index 4 comes from the model's serializers array. Decoding starts every optional field at
 * null, sets one bit per element read and hands that mask with the values to the model's
 * constructor. Encoding writes success for every value and writes each nullable field only when it
 * is non-null or the format asks for defaults.
 */
object DeleteFavoriteResponseSerializer : GeneratedSerializer<DeleteFavoriteResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.DeleteFavoriteResponse", this, 5).apply {
        addElement("success", isOptional = false)
        addElement("message", isOptional = true)
        addElement("removed", isOptional = true)
        addElement("remaining", isOptional = true)
        addElement("watchlist", isOptional = true)
    }

    /**
     * The watchlist serializer is cast to KSerializer<Any> so that nullable can be applied to it,
     * matching the other nullable elements at indices 1 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            (DeleteFavoriteResponse.serializers[4].value as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): DeleteFavoriteResponse {
        val dec: CompositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = DeleteFavoriteResponse.serializers
        var success: Boolean
        var message: String?
        var removed: Int?
        var remaining: Int?
        var watchlist: List<*>?
        // Bitmask of the elements that were read
        var seen: Int
        // In sequential mode each element is read in index order and seen becomes 31, that is
        // 1+2+4+8+16, with all five bits set.
        if (dec.decodeSequentially()) {
            success = dec.decodeBooleanElement(this.descriptor, 0)
            message = dec.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer as DeserializationStrategy<String?>, null as String?) as String?
            removed = dec.decodeNullableSerializableElement(this.descriptor, 2, IntSerializer as DeserializationStrategy<Int?>, null as Int?) as Int?
            remaining = dec.decodeNullableSerializableElement(this.descriptor, 3, IntSerializer as DeserializationStrategy<Int?>, null as Int?) as Int?
            watchlist = dec.decodeNullableSerializableElement(this.descriptor, 4, serializers[4].value as DeserializationStrategy<List<*>?>, null as List<*>?) as List<*>?
            seen = 31
        } else {
            // These starting values remain for any element the input never names; for example,
            // input holding only success yields seen 1 and four nulls.
            success = false
            message = null
            removed = null
            remaining = null
            watchlist = null
            seen = 0
            var reading = true

            while (reading) {
                val index = dec.decodeElementIndex(this.descriptor)
                // Each case sets the bit for its index (0 gives 1, 1 gives 2, 2 gives 4, 3 gives
                // 8, 4 gives 16), so input holding success and removed ends with seen 5.
                when (index) {
                    -1 -> {
                        reading = false
                    }

                    0 -> {
                        success = dec.decodeBooleanElement(this.descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The nullable element call allows an explicit null in the input, and the
                        // current value is passed as the previous value when a key repeats.
                        message = dec.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer as DeserializationStrategy<String?>, message) as String?
                        seen = seen or 2
                    }

                    2 -> {
                        removed = dec.decodeNullableSerializableElement(this.descriptor, 2, IntSerializer as DeserializationStrategy<Int?>, removed) as Int?
                        seen = seen or 4
                    }

                    3 -> {
                        remaining = dec.decodeNullableSerializableElement(this.descriptor, 3, IntSerializer as DeserializationStrategy<Int?>, remaining) as Int?
                        seen = seen or 8
                    }

                    4 -> {
                        watchlist = dec.decodeNullableSerializableElement(this.descriptor, 4, serializers[4].value as DeserializationStrategy<List<*>?>, watchlist) as List<*>?
                        seen = seen or 16
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return DeleteFavoriteResponse(seen, success, message, removed, remaining, watchlist)
    }

    override fun serialize(encoder: Encoder, value: DeleteFavoriteResponse) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        val serial = DeleteFavoriteResponse.serializers
        // success has no condition, so it is written for every value, false included.
        output.encodeBooleanElement(this.descriptor, 0, value.success)
        // shouldEncodeElementDefault lets the format force the element out; otherwise a null
        // message is omitted rather than written as null, and the same test guards the next three
        // fields.
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.message != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer as SerializationStrategy<String?>, value.message)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.removed != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, IntSerializer as SerializationStrategy<Int?>, value.removed)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || value.remaining != null) {
            output.encodeNullableSerializableElement(this.descriptor, 3, IntSerializer as SerializationStrategy<Int?>, value.remaining)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || value.watchlist != null) {
            output.encodeNullableSerializableElement(this.descriptor, 4, serial[4].value as SerializationStrategy<List<*>?>, value.watchlist)
        }
        // endStructure runs after the last conditional write, so it closes the object whether or
        // not any optional field was written.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
