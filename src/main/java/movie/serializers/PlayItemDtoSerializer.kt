/*
 * Reads and writes PlayItemDto through a six-element descriptor in which only play_link at index 0
 * is required. The other five elements, the remaining links and part, are optional nullable
 * Strings. deserialize collects values either in one ordered pass or by following the indices the
 * decoder reports, and keeps a bitmask of the indices it read. It passes that mask with the values
 * to the PlayItemDto constructor. serialize always writes play_link and writes each optional
 * element when the format asks for defaults or the value is not null. The descriptor,
 * childSerializers and both methods share one index numbering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.movie.model.PlayItemDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PlayItemDtoSerializer : GeneratedSerializer<PlayItemDto> {
    /**
     * Index order is play_link 0, fasub_link 1, ensub_link 2, type_link 3, quality_link 4 and part
     * 5, and every index used below refers to this list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanterex.data.api.movie.model.PlayItemDto",
        generatedSerializer = this,
        elementsCount = 6,
    ).apply {
        addElement(name = "play_link")
        addElement(name = "fasub_link", isOptional = true)
        addElement(name = "ensub_link", isOptional = true)
        addElement(name = "type_link", isOptional = true)
        addElement(name = "quality_link", isOptional = true)
        addElement(name = "part", isOptional = true)
    }

    /**
     * Only index 0 uses a plain StringSerializer; the other five are nullable, matching their
     * optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    /**
     * Whichever read path runs, the result comes from the same constructor call at the end.
     */
    override fun deserialize(decoder: Decoder): PlayItemDto = decoder.decodeStructure(descriptor) {
        // One bit per element index that was read from the input
        var seenMarker = 0
        // Every field starts as null, and that null reaches the constructor for any element the
        // input omits, play_link included.
        var playLink: String? = null
        var fasubLink: String? = null
        var ensubLink: String? = null
        var typeLink: String? = null
        var qualityLink: String? = null
        var part: String? = null
        // In the ordered pass each element is read once and the mask is set to 63, which has bits
        // 0 to 5 all on.
        if (decodeSequentially()) {
            playLink = decodeStringElement(descriptor, 0)
            fasubLink = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            ensubLink = decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            typeLink = decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            qualityLink = decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            part = decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            seenMarker = 63
        } else {
            // Otherwise the loop runs until DECODE_DONE, and each index sets bit 1 shl index, so
            // input holding only play_link and part yields 1 + 32 = 33; indices above 5 throw
            // UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        playLink = decodeStringElement(descriptor, 0)
                        seenMarker = seenMarker or 1
                    }
                    1 -> {
                        // Passing the current value as previousValue hands a repeated key the
                        // earlier result, and repeats leave the mask bit unchanged.
                        fasubLink = decodeNullableSerializableElement(descriptor, 1, StringSerializer, fasubLink)
                        seenMarker = seenMarker or 2
                    }
                    2 -> {
                        ensubLink = decodeNullableSerializableElement(descriptor, 2, StringSerializer, ensubLink)
                        seenMarker = seenMarker or 4
                    }
                    3 -> {
                        typeLink = decodeNullableSerializableElement(descriptor, 3, StringSerializer, typeLink)
                        seenMarker = seenMarker or 8
                    }
                    4 -> {
                        qualityLink = decodeNullableSerializableElement(descriptor, 4, StringSerializer, qualityLink)
                        seenMarker = seenMarker or 16
                    }
                    5 -> {
                        part = decodeNullableSerializableElement(descriptor, 5, StringSerializer, part)
                        seenMarker = seenMarker or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // seen1 carries the mask into the constructor together with the six values.
        PlayItemDto(
            seen1 = seenMarker,
            playLink = playLink,
            fasubLink = fasubLink,
            ensubLink = ensubLink,
            typeLink = typeLink,
            qualityLink = qualityLink,
            part = part,
        )
    }

    /**
     * play_link has no condition, so it is written whatever its content.
     */
    override fun serialize(encoder: Encoder, value: PlayItemDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.playLink)
        // With a format that skips defaults, a null link is left out entirely rather than written
        // as null.
        if (shouldEncodeElementDefault(descriptor, 1) || value.fasubLink != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.fasubLink)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.ensubLink != null) {
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.ensubLink)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.typeLink != null) {
            encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.typeLink)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.qualityLink != null) {
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.qualityLink)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.part != null) {
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.part)
        }
    }
}
