/*
 * Reads and writes PlayLinkDto, a seven-element structure in which every element is optional: six
 * nullable Strings and a nullable list of PlayItemDto at index 6. The list serializer comes from
 * entry 6 of PlayLinkDto.serializers and is cast to the list type at each use, so per-item work
 * goes to whatever that entry holds. deserialize tracks the indices it read in a bitmask that it
 * hands to the constructor. serialize writes each element only when the format wants defaults or
 * the value is not null. Because nothing is required, an empty input reaches the constructor with
 * mask 0 and every value null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

object PlayLinkDtoSerializer : GeneratedSerializer<PlayLinkDto> {
    /**
     * The order differs from PlayItemDto: here quality_link is index 4 and type_link is index 5,
     * so index numbers cannot be copied between the two serializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanterex.data.api.movie.model.PlayLinkDto",
        generatedSerializer = this,
        elementsCount = 7,
    ).apply {
        addElement(name = "season_name", isOptional = true)
        addElement(name = "play_link", isOptional = true)
        addElement(name = "fasub_link", isOptional = true)
        addElement(name = "ensub_link", isOptional = true)
        addElement(name = "quality_link", isOptional = true)
        addElement(name = "type_link", isOptional = true)
        addElement(name = "items", isOptional = true)
    }

    /**
     * Entry 6 is wrapped with .nullable here, while deserialize and serialize pass the cast entry
     * directly to the nullable element methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        (PlayLinkDto.serializers[6].value as KSerializer<List<PlayItemDto>>).nullable,
    )

    /**
     * The same constructor call ends both read paths, so only the filled values and mask bits
     * differ.
     */
    override fun deserialize(decoder: Decoder): PlayLinkDto = decoder.decodeStructure(descriptor) {
        // One bit per element index that was read from the input
        var seenMarker = 0
        // All seven fields start as null and stay null for any element the input omits.
        var seasonName: String? = null
        var playLink: String? = null
        var fasubLink: String? = null
        var ensubLink: String? = null
        var qualityLink: String? = null
        var typeLink: String? = null
        var items: List<PlayItemDto>? = null
        // In the ordered pass all seven elements are read once, items through the cast list
        // serializer, and the mask becomes 127 (bits 0 to 6).
        if (decodeSequentially()) {
            seasonName = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            playLink = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            fasubLink = decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            ensubLink = decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            qualityLink = decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            typeLink = decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            items = decodeNullableSerializableElement(
                descriptor,
                6,
                PlayLinkDto.serializers[6].value as DeserializationStrategy<List<PlayItemDto>>,
                null,
            )
            seenMarker = 127
        } else {
            // In the index-driven pass, input carrying only season_name and items gives 1 + 64 =
            // 65, and any index past 6 throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        seasonName = decodeNullableSerializableElement(descriptor, 0, StringSerializer, seasonName)
                        seenMarker = seenMarker or 1
                    }
                    1 -> {
                        playLink = decodeNullableSerializableElement(descriptor, 1, StringSerializer, playLink)
                        seenMarker = seenMarker or 2
                    }
                    2 -> {
                        fasubLink = decodeNullableSerializableElement(descriptor, 2, StringSerializer, fasubLink)
                        seenMarker = seenMarker or 4
                    }
                    3 -> {
                        ensubLink = decodeNullableSerializableElement(descriptor, 3, StringSerializer, ensubLink)
                        seenMarker = seenMarker or 8
                    }
                    4 -> {
                        qualityLink = decodeNullableSerializableElement(descriptor, 4, StringSerializer, qualityLink)
                        seenMarker = seenMarker or 16
                    }
                    5 -> {
                        typeLink = decodeNullableSerializableElement(descriptor, 5, StringSerializer, typeLink)
                        seenMarker = seenMarker or 32
                    }
                    6 -> {
                        // items passes its current value as previousValue, so a repeated items key
                        // is decoded with the earlier list available to the decoder.
                        items = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = PlayLinkDto.serializers[6].value as DeserializationStrategy<List<PlayItemDto>>,
                            previousValue = items,
                        )
                        seenMarker = seenMarker or 64
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A field that is never seen stays null, and its bit stays clear in seen1.
        PlayLinkDto(
            seen1 = seenMarker,
            seasonName = seasonName,
            playLink = playLink,
            fasubLink = fasubLink,
            ensubLink = ensubLink,
            qualityLink = qualityLink,
            typeLink = typeLink,
            items = items,
        )
    }

    /**
     * No element is written unconditionally, so with defaults off an instance whose fields are all
     * null produces an empty structure.
     */
    override fun serialize(encoder: Encoder, value: PlayLinkDto) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.seasonName != null) {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.seasonName)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.playLink != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.playLink)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.fasubLink != null) {
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.fasubLink)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.ensubLink != null) {
            encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.ensubLink)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.qualityLink != null) {
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.qualityLink)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.typeLink != null) {
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.typeLink)
        }
        // items is tested only against null, so an empty list is still written, unlike the genre
        // check in BannerResponseSerializer.
        if (shouldEncodeElementDefault(descriptor, 6) || value.items != null) {
            encodeNullableSerializableElement(
                descriptor,
                6,
                PlayLinkDto.serializers[6].value as SerializationStrategy<List<PlayItemDto>>,
                value.items,
            )
        }
    }
}
