/*
 * Converts DlItemDto to and from kotlinx.serialization formats, using eight optional, nullable
 * string elements. The descriptor in init sets each element's index and wire name, and deserialize
 * and serialize refer to elements by those same indices. Decoding either reads all eight in order
 * or follows the indices the format supplies. It records in a bitmask which ones arrived and
 * passes that mask with the values to the DlItemDto constructor. Encoding writes each non-null
 * property and skips nulls unless the format wants default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.DlItemDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DlItemDtoSerializer : GeneratedSerializer<DlItemDto> {
    /**
     * Assigned once in init, before any use.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 8 must match the number of addElement calls below. The string is the serial name
        // formats see for this type.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.DlItemDto", this, 8)
        // The true flag makes each element optional. Indices follow call order, from title at 0 to
        // sound at 7.
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("quality", true)
        generatedDescriptor.addElement("dl_capacity", true)
        generatedDescriptor.addElement("link", true)
        generatedDescriptor.addElement("dl_sub", true)
        generatedDescriptor.addElement("type", true)
        generatedDescriptor.addElement("subtitle", true)
        generatedDescriptor.addElement("sound", true)
        this.descriptor = generatedDescriptor
    }

    /**
     * Entry i is the serializer for element i. All eight are nullable strings, so one String
     * serializer is reused.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    /**
     * There are no type parameters, so the interface default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Returns a DlItemDto whose missing elements stay null.
     */
    override fun deserialize(decoder: Decoder): DlItemDto {
        var title: String? = null
        var quality: String? = null
        var dlCapacity: String? = null
        var link: String? = null
        var dlSub: String? = null
        var type: String? = null
        var subtitle: String? = null
        var sound: String? = null
        // Bit i records that element i was read. For example, title plus link gives 1 or 8, which
        // is 9.
        var seen: Int
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // On formats that promise all elements in index order, elements 0 to 7 are read straight
        // through.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null)
            quality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null)
            dlCapacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null)
            link = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null)
            dlSub = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null)
            type = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null)
            subtitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null)
            sound = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null)
            // 0xFF sets bits 0 through 7, marking all eight elements as present.
            seen = 0xFF
        }
        else {
            // Otherwise elements come in whatever order the input gives, and absent ones leave
            // their bits clear.
            seen = 0
            var reading = true
            while (reading) {
                // -1 ends the loop, and indices 0 to 7 map to elements. Any other value reaches
                // else.
                when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // The earlier value of title is passed as the previous value, so a
                        // duplicate key ends with the value from the last read.
                        title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), title)
                        seen = seen or 1
                    }
                    1 -> {
                        quality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), quality)
                        seen = seen or 2
                    }
                    2 -> {
                        dlCapacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), dlCapacity)
                        seen = seen or 4
                    }
                    3 -> {
                        link = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), link)
                        seen = seen or 8
                    }
                    4 -> {
                        dlSub = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), dlSub)
                        seen = seen or 16
                    }
                    5 -> {
                        type = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), type)
                        // 0x20 is 1 shl 5, the bit for type at index 5.
                        seen = seen or 0x20
                    }
                    6 -> {
                        subtitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), subtitle)
                        seen = seen or 0x40
                    }
                    7 -> {
                        sound = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), sound)
                        seen = seen or 0x80
                    }
                    else -> {
                        // An index the descriptor does not define stops decoding with this
                        // exception.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The structure is closed only after the loop or the sequential reads have finished.
        compositeDecoder.endStructure(serialDescriptor)
        // The bitmask goes first, then the eight values in descriptor order.
        return DlItemDto(seen, title, quality, dlCapacity, link, dlSub, type, subtitle, sound)
    }

    /**
     * Writes the eight elements in index order inside one structure.
     */
    override fun serialize(encoder: Encoder, value: DlItemDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // The element is written when title is non-null, or when the encoder asks for default
        // values, in which case a null is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.quality != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.quality)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.dlCapacity != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.dlCapacity)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.link != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.link)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.dlSub != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.dlSub)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.subtitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.sound != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.sound)
        }
        // Closes the structure opened above after the last element.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
