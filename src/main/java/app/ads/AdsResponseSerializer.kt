// The runtime's built-in serializers and plugin descriptor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.ads

import com.lanterex.data.api.ads.AdsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes AdsResponse as a structure of five elements. The indexes 0 to 4 must match across the
 * descriptor, childSerializers, deserialize and serialize, so renaming or reordering one element
 * means changing all four places.
 */
object AdsResponseSerializer : GeneratedSerializer<AdsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.ads.AdsResponse", this, 5).apply {
            // The second argument marks optionality: success is the only element marked required,
            // while the four poster and video elements may be missing from the input.
            addElement("success", false)
            addElement("poster_id", true)
            addElement("poster_url", true)
            addElement("poster_link", true)
            addElement("video_link", true)
        }

    /**
     * Positions follow the descriptor indexes; the Int and String serializers are wrapped as
     * nullable because those four properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanSerializer, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): AdsResponse {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        // These starting values are what the response gets for any element absent from the input.
        var success = false
        var posterId: Int? = null
        var posterUrl: String? = null
        var posterLink: String? = null
        var videoLink: String? = null
        // One bit per field that was read
        var seen = 0
        // A format that reports sequential decoding supplies every element in index order, so all
        // five are read directly and the mask becomes 31, with bits 0 through 4 all set.
        if (c.decodeSequentially()) {
            success = c.decodeBooleanElement(descriptor, 0)
            posterId = c.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            posterUrl = c.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            posterLink = c.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            videoLink = c.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            seen = 31
        } else {
            var go = true
            while (go) {
                // Otherwise elements arrive in any order; -1 is the end-of-structure signal, and
                // an index outside 0 to 4 raises UnknownFieldException.
                when (val i = c.decodeElementIndex(descriptor)) {
                    -1 -> go = false
                    0 -> {
                        success = c.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the current value as the previous one lets a decoder that merges
                        // values see what an earlier duplicate key produced.
                        posterId = c.decodeNullableSerializableElement(descriptor, 1, IntSerializer, posterId)
                        seen = seen or 2
                    }
                    2 -> {
                        posterUrl = c.decodeNullableSerializableElement(descriptor, 2, StringSerializer, posterUrl)
                        seen = seen or 4
                    }
                    3 -> {
                        posterLink = c.decodeNullableSerializableElement(descriptor, 3, StringSerializer, posterLink)
                        seen = seen or 8
                    }
                    4 -> {
                        videoLink = c.decodeNullableSerializableElement(descriptor, 4, StringSerializer, videoLink)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Called after the last element so the format can finish the structure.
        c.endStructure(descriptor)
        // The mask goes to AdsResponse along with the values; input holding only success and
        // video_link gives seen = 1 or 0x10 = 17.
        return AdsResponse(seen, success, posterId, posterUrl, posterLink, videoLink)
    }


    /**
     * success is always written. Each other field is written when it is non-null or when the
     * encoder asks for default values through shouldEncodeElementDefault, so a null posterUrl is
     * omitted when defaults are not requested.
     */
    override fun serialize(encoder: Encoder, value: AdsResponse) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)
        val success = value.success
        val videoLink = value.videoLink
        val posterLink = value.posterLink
        val posterUrl = value.posterUrl
        val posterId = value.posterId
        c.encodeBooleanElement(descriptor, 0, success)
        if (c.shouldEncodeElementDefault(descriptor, 1) || posterId != null) {
            c.encodeNullableSerializableElement(descriptor, 1, IntSerializer, posterId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || posterUrl != null) {
            c.encodeNullableSerializableElement(descriptor, 2, StringSerializer, posterUrl)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || posterLink != null) {
            c.encodeNullableSerializableElement(descriptor, 3, StringSerializer, posterLink)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || videoLink != null) {
            c.encodeNullableSerializableElement(descriptor, 4, StringSerializer, videoLink)
        }
        c.endStructure(descriptor)
    }
}
