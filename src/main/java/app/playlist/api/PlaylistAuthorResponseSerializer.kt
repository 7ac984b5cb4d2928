/*
 * Converts PlaylistAuthorResponse to and from kotlinx.serialization formats, mapping the serial
 * element "nicename" onto the name property. Only id is required. Decoding fills name with an
 * empty string when nicename is absent, and encoding may drop nicename when it equals that empty
 * default. Decoding reads elements either sequentially or by index, records each one in a bit
 * mask, and checks the mask only after endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.PlaylistAuthorResponse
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
object PlaylistAuthorResponseSerializer : GeneratedSerializer<PlaylistAuthorResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.PlaylistAuthorResponse", this, 2)
            .apply {
                // The true flag on nicename marks it optional, which lets decoders accept input
                // without it. The false flag on id keeps id required.
                addElement("id", false)
                addElement("nicename", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PlaylistAuthorResponse {
        val dec = decoder.beginStructure(descriptor)
        var id = 0
        var name: String? = null
        // bit mask of the elements read so far
        var seen = 0
        // On the sequential path both elements are always present, so the mask is set to 3, which
        // is bits 1 and 2.
        if (dec.decodeSequentially()) {
            id = dec.decodeIntElement(descriptor, 0)
            name = dec.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var done = false
            while (!done) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { name = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        dec.endStructure(descriptor)
        // only "id" is required; "nicename" falls back to its default
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // A missing nicename leaves name null, which becomes the empty string. For example, input
        // carrying only id 5 yields id 5 and an empty name, while input lacking id fails at the
        // check above.
        return PlaylistAuthorResponse(id = id, name = name ?: "")
    }

    override fun serialize(encoder: Encoder, value: PlaylistAuthorResponse) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.id)
        // nicename is skipped when it holds the default value
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            enc.encodeStringElement(descriptor, 1, value.name)
        }
        enc.endStructure(descriptor)
    }
}
