/*
 * Converts DlBoxDto to and from any kotlinx.serialization format by hand. It covers fourteen
 * elements: thirteen nullable strings and a nullable list of DlItemDto. The descriptor built in
 * init fixes each element's index and wire name, and childSerializers, deserialize and serialize
 * all refer to elements by those same indices, so the four must stay in the same order. Reading
 * gathers values into locals plus a bitmask of the indices that were present, then passes both to
 * the DlBoxDto constructor. Writing emits each non-null property and leaves out nulls unless the
 * format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.DlItemDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

/**
 * The opt-ins cover the internal and experimental serialization APIs used below, such as
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object DlBoxDtoSerializer : GeneratedSerializer<DlBoxDto> {
    /**
     * Declared without an initializer and assigned exactly once in init, so it is ready before any
     * serialize or deserialize call.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 14 is the element count and must equal the number of addElement calls below. The
        // string is the serial name that formats report for this type.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.DlBoxDto", this, 14)
        // The true flag marks the element optional, so an absent key is not an error. Indices
        // follow call order: name is 0, quality is 1, and so on up to items at 13.
        generatedDescriptor.addElement("name", true)
        generatedDescriptor.addElement("quality", true)
        generatedDescriptor.addElement("quality_link", true)
        generatedDescriptor.addElement("dl_link", true)
        generatedDescriptor.addElement("count", true)
        generatedDescriptor.addElement("capacity", true)
        generatedDescriptor.addElement("dl_capacity", true)
        generatedDescriptor.addElement("encoder_link", true)
        generatedDescriptor.addElement("type", true)
        generatedDescriptor.addElement("link_type", true)
        generatedDescriptor.addElement("dl_sound", true)
        generatedDescriptor.addElement("dl_sub", true)
        generatedDescriptor.addElement("subtype", true)
        // Index 13 is the only element that is not a string, and every method below treats it
        // separately.
        generatedDescriptor.addElement("items", true)
        this.descriptor = generatedDescriptor
    }

    /**
     * Position i in the returned array serves element i of the descriptor. Every entry is wrapped
     * in nullable because any element may be null on the wire.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // DlBoxDto keeps an array of lazy serializers; only slot 13 is read here, through .value.
        val lazyChildSerializers = DlBoxDto.childSerializers
        val stringSerializer = String.serializer()
        // The unchecked cast on slot 13 is covered by the class-level suppression of
        // UNCHECKED_CAST.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, (lazyChildSerializers[13].value as KSerializer<List<DlItemDto>>).nullable)
    }

    /**
     * DlBoxDto has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Builds a DlBoxDto from one structure in the decoder. Any element that is not read stays null
     * in its local.
     */
    override fun deserialize(decoder: Decoder): DlBoxDto {
        var name: String? = null
        var quality: String? = null
        var qualityLink: String? = null
        var dlLink: String? = null
        var count: String? = null
        var capacity: String? = null
        var dlCapacity: String? = null
        var encoderLink: String? = null
        var type: String? = null
        var linkType: String? = null
        var dlSound: String? = null
        var dlSub: String? = null
        var subtype: String? = null
        var items: List<DlItemDto>? = null
        // Bit i is set once element i has been read. For example, input holding only name and
        // items gives 1 or 0x2000, which is 0x2001.
        var seen: Int
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // Fetched once here so both decoding branches can reach the items serializer at slot 13.
        val lazyChildSerializers = DlBoxDto.childSerializers
        // When the format guarantees that every element arrives in index order, each element is
        // read directly from 0 to 13 with no index lookups.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null)
            quality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null)
            qualityLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null)
            dlLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null)
            count = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null)
            capacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null)
            dlCapacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null)
            encoderLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null)
            type = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null)
            linkType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null)
            dlSound = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null)
            dlSub = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null)
            subtype = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, stringSerializer, null)
            // Same lazy slot as in childSerializers, cast here to a nullable deserialization
            // strategy.
            items = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, (lazyChildSerializers[13].value as DeserializationStrategy<List<DlItemDto>?>), null)
            // 0x3FFF sets bits 0 through 13, marking all fourteen elements as present.
            seen = 0x3FFF
        }
        else {
            // Otherwise the input decides the order, and only the elements it contains set their
            // bits.
            seen = 0
            var reading = true
            while (reading) {
                // decodeElementIndex returns -1 when the structure ends. Any value outside -1 to
                // 13 falls through to else.
                when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // The current local is passed in as the previous value, so a repeated key
                        // hands over what was read earlier. The result of the last read is the one
                        // kept.
                        name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), name)
                        seen = seen or 1
                    }
                    1 -> {
                        quality = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), quality)
                        seen = seen or 2
                    }
                    2 -> {
                        qualityLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), qualityLink)
                        seen = seen or 4
                    }
                    3 -> {
                        dlLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), dlLink)
                        seen = seen or 8
                    }
                    4 -> {
                        count = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), count)
                        seen = seen or 16
                    }
                    5 -> {
                        capacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), capacity)
                        // Each bit is 1 shl index; for capacity at index 5 that gives 0x20.
                        seen = seen or 0x20
                    }
                    6 -> {
                        dlCapacity = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), dlCapacity)
                        seen = seen or 0x40
                    }
                    7 -> {
                        encoderLink = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), encoderLink)
                        seen = seen or 0x80
                    }
                    8 -> {
                        type = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), type)
                        seen = seen or 0x100
                    }
                    9 -> {
                        linkType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), linkType)
                        seen = seen or 0x200
                    }
                    10 -> {
                        dlSound = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), dlSound)
                        seen = seen or 0x400
                    }
                    11 -> {
                        dlSub = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, String.serializer(), dlSub)
                        seen = seen or 0x800
                    }
                    12 -> {
                        subtype = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), subtype)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        // items uses the lazily obtained list serializer rather than
                        // String.serializer().
                        items = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, (lazyChildSerializers[13].value as DeserializationStrategy<List<DlItemDto>?>), items)
                        seen = seen or 0x2000
                    }
                    else -> {
                        // An index outside 0 to 13 aborts decoding with that index instead of
                        // skipping the element.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Closes the structure only after all reads are done, before the object is built.
        compositeDecoder.endStructure(serialDescriptor)
        // The bitmask goes first, followed by the fourteen values in descriptor order.
        return DlBoxDto(seen, name, quality, qualityLink, dlLink, count, capacity, dlCapacity, encoderLink, type, linkType, dlSound, dlSub, subtype, items)
    }

    /**
     * Writes the fourteen elements in index order inside one structure.
     */
    override fun serialize(encoder: Encoder, value: DlBoxDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazyChildSerializers = DlBoxDto.childSerializers
        // A null property is skipped unless the encoder asks for default values to be written. In
        // that case the null itself is encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.quality != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.quality)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.qualityLink != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.qualityLink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.dlLink != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.dlLink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.count != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.count)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.capacity != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.capacity)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.dlCapacity != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.dlCapacity)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.encoderLink != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.encoderLink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.linkType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), value.linkType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.dlSound != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.dlSound)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.dlSub != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, String.serializer(), value.dlSub)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.subtype != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), value.subtype)
        }
        // The strategy is cast to a non-null list type, while the nullable encode call still
        // accepts a null items value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.items != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, (lazyChildSerializers[13].value as SerializationStrategy<List<DlItemDto>>), value.items)
        }
        // Closes the structure opened by beginStructure after every element has been written.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
