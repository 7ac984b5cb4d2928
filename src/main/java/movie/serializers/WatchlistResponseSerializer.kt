// The plugin's internal serializer classes are used directly, as generated code does.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.WatchlistResponse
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
 * Converts WatchlistResponse to and from a four-element structure of success, msg, items and
 * count, all marked optional in the descriptor. Decoding reads the elements by index and tracks
 * which ones were present in a bitmask, which is passed with the values to the model's
 * constructor. Encoding skips each element that holds its skip value (false for success, the empty
 * string for msg, null for items and count) unless the format asks for defaults.
 */
object WatchlistResponseSerializer : GeneratedSerializer<WatchlistResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.WatchlistResponse", this, 4).apply {
        addElement("success", isOptional = true)
        addElement("msg", isOptional = true)
        addElement("items", isOptional = true)
        addElement("count", isOptional = true)
    }

    /**
     * success and msg use non-null serializers while items and count are wrapped in nullable; the
     * order must match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer,
            (WatchlistResponse.serializers[2].value as KSerializer<Any>).nullable,
            IntSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): WatchlistResponse {
        val dec: CompositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = WatchlistResponse.serializers
        var success: Boolean
        var msg: String?
        var items: List<*>?
        var count: Int?
        // Bitmask of the elements that were read
        var seen: Int
        // Sequential mode reads all four elements in order, so seen is 15 (1+2+4+8).
        if (dec.decodeSequentially()) {
            success = dec.decodeBooleanElement(this.descriptor, 0)
            msg = dec.decodeStringElement(this.descriptor, 1)
            items = dec.decodeNullableSerializableElement(this.descriptor, 2, serializers[2].value as DeserializationStrategy<List<*>?>, null as List<*>?) as List<*>?
            count = dec.decodeNullableSerializableElement(this.descriptor, 3, IntSerializer as DeserializationStrategy<Int?>, null as Int?) as Int?
            seen = 15
        } else {
            // msg starts as null and is passed to the constructor as null when the input has no
            // msg element.
            success = false
            msg = null
            items = null
            count = null
            seen = 0
            var reading = true

            while (reading) {
                val index = dec.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }

                    0 -> {
                        success = dec.decodeBooleanElement(this.descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // msg goes through decodeStringElement, a non-null read, unlike items and
                        // count, which use the nullable element call.
                        msg = dec.decodeStringElement(this.descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        // The list already read is passed as the previous value, so a repeated
                        // items key reaches the strategy together with the earlier result.
                        items = dec.decodeNullableSerializableElement(this.descriptor, 2, serializers[2].value as DeserializationStrategy<List<*>?>, items) as List<*>?
                        seen = seen or 4
                    }

                    3 -> {
                        // Each case ORs in its own bit, so input with msg and count only ends with
                        // seen 10 (2+8).
                        count = dec.decodeNullableSerializableElement(this.descriptor, 3, IntSerializer as DeserializationStrategy<Int?>, count) as Int?
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return WatchlistResponse(seen, success, msg, items, count)
    }

    override fun serialize(encoder: Encoder, value: WatchlistResponse) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        val serial = WatchlistResponse.serializers
        // A false success is omitted unless the format asks for defaults; a true one is written in
        // every case.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.success) {
            output.encodeBooleanElement(this.descriptor, 0, value.success)
        }
        // msg is written when it differs from the empty string or when defaults are requested.
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.msg != "") {
            output.encodeStringElement(this.descriptor, 1, value.msg)
        }
        // items and count are written only when non-null or when defaults are requested.
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.items != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, serial[2].value as SerializationStrategy<List<*>?>, value.items)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || value.count != null) {
            output.encodeNullableSerializableElement(this.descriptor, 3, IntSerializer as SerializationStrategy<Int?>, value.count)
        }
        // endStructure closes the object after the last conditional write, even if nothing was
        // written.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
