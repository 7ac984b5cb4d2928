/*
 * Converts PlaylistDetailResponseDto, the outer object holding a Boolean success flag and a nested
 * playlist, to and from kotlinx.serialization formats. The playlist element goes to
 * PlaylistDetailDtoSerializer, which in turn hands its author to PlaylistAuthorDtoSerializer. So
 * one decode call here walks three nested structures, from the outer response down to the author.
 * Both elements here are required: decoding tracks them in a two-bit mask and fails when either is
 * missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.PlaylistDetailDto
import com.lanterex.data.api.playlist.PlaylistDetailResponseDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PlaylistDetailResponseDtoSerializer : GeneratedSerializer<PlaylistDetailResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.PlaylistDetailResponseDto", this, 2)
            .apply {
                // Success is required as well, so input lacking it fails rather than defaulting to
                // false.
                addElement("success", false)
                addElement("playlist", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), PlaylistDetailDtoSerializer)

    override fun deserialize(decoder: Decoder): PlaylistDetailResponseDto {
        val dec = decoder.beginStructure(descriptor)
        var success = false
        var playlist: PlaylistDetailDto? = null
        // bit mask of the elements read so far
        var seen = 0
        // The sequential path reads both elements in order and sets the full mask, 3.
        if (dec.decodeSequentially()) {
            success = dec.decodeBooleanElement(descriptor, 0)
            playlist = dec.decodeSerializableElement(descriptor, 1, PlaylistDetailDtoSerializer, null)
            seen = 3
        } else {
            var done = false
            while (!done) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> { success = dec.decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                    // The playlist decoded so far is passed as the previous value, so a repeated
                    // key reaches the nested serializer with it. Bit 2 marks the element as seen.
                    1 -> { playlist = dec.decodeSerializableElement(descriptor, 1, PlaylistDetailDtoSerializer, playlist); seen = seen or 2 }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing success leaves seen at 2, and a missing playlist leaves it at 1. Either way
        // the check fails before playlist!! runs.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return PlaylistDetailResponseDto(success = success, playlist = playlist!!)
    }

    override fun serialize(encoder: Encoder, value: PlaylistDetailResponseDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.success)
        // Writes success before playlist, matching indexes 0 and 1 of the descriptor.
        enc.encodeSerializableElement(descriptor, 1, PlaylistDetailDtoSerializer, value.playlist)
        enc.endStructure(descriptor)
    }
}
