/*
 * Converts UserPlaylistResponse to and from kotlinx.serialization encoders and decoders as an
 * eight-element structure in which id, title and author are required and type, cover, items,
 * likes_count and user_liked are optional. The descriptor fixes element names and indices,
 * childSerializers supplies the matching serializers in index order, and the nested author element
 * is handled by PlaylistAuthorSerializer. Deserialize gathers values into locals along with a bit
 * mask of the elements read and passes both to the UserPlaylistResponse constructor. Serialize
 * always writes the required elements but skips optional ones that hold their default, unless the
 * format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.PlaylistAuthorResponse
import com.lanterex.data.api.playlist.UserPlaylistResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object UserPlaylistResponseSerializer :
    GeneratedSerializer<UserPlaylistResponse> {
    /**
     * Required elements carry false and optional ones true; the count 8 must match the eight
     * addElement calls, whose order gives indices 0 to 7.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.UserPlaylistResponse", this, 8).apply {
        addElement("id", false)
        addElement("title", false)
        addElement("type", true)
        addElement("author", false)
        addElement("cover", true)
        addElement("items", true)
        addElement("likes_count", true)
        addElement("user_liked", true)
    }

    /**
     * Positions follow the descriptor: index 3 is PlaylistAuthorSerializer, index 4 is the only
     * nullable entry (cover), and index 5 is the list serializer that the decode and encode paths
     * cast for items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        PlaylistAuthorSerializer,
        String.serializer().nullable,
        UserPlaylistResponse.childSerializers[5].value,
        Int.serializer(),
        Boolean.serializer()
    )

    /**
     * title, type, author and cover start as null and the rest as 0 or false; whatever is not read
     * keeps that start value and a clear bit in bitMask0.
     */
    override fun deserialize(decoder: Decoder): UserPlaylistResponse {
        val descriptor = descriptor
        var result0 = 0
        var result1: String? = null
        var result2: String? = null
        var result3: PlaylistAuthorResponse? = null
        var result4: String? = null
        var result5: List<*>? = null
        var result6 = 0
        var result7 = false
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            val inp = this
            // The sequential path reads all eight elements in order, including the optional ones,
            // which is why it can set the full mask.
            if (inp.decodeSequentially()) {
                result0 = inp.decodeIntElement(descriptor, 0)
                result1 = inp.decodeStringElement(descriptor, 1)
                result2 = inp.decodeStringElement(descriptor, 2)
                // The author is decoded by PlaylistAuthorSerializer as a nested structure, with
                // null as the previous value because nothing has been read yet.
                result3 = inp.decodeSerializableElement(descriptor, 3,
                    PlaylistAuthorSerializer, null)
                result4 =
                    inp.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                        null)
                result5 =
                    inp.decodeSerializableElement(descriptor, 5,
                        UserPlaylistResponse.childSerializers[5].value as DeserializationStrategy<List<*>>, null)
                result6 = inp.decodeIntElement(descriptor, 6)
                result7 = inp.decodeBooleanElement(descriptor, 7)
                // 0b1111_1111 is 255, one bit for each of the eight elements.
                bitMask0 = 0b1111_1111
            } else {
                var done = false
                while (!done) {
                    // The indexed path accepts elements in any order and sets bit n for index n;
                    // -1 stops the loop and any other unknown index throws UnknownFieldException.
                    // Input with id, title and author only yields 0b1011, which is 11.
                    when (val idx = inp.decodeElementIndex(descriptor)) {
                        0 -> {
                            result0 = inp.decodeIntElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0b1
                        }
                        1 -> {
                            result1 = inp.decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0b10
                        }
                        2 -> {
                            result2 = inp.decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0b100
                        }
                        3 -> {
                            result3 = inp.decodeSerializableElement(descriptor, 3,
                                PlaylistAuthorSerializer, result3)
                            bitMask0 = bitMask0 or 0b1000
                        }
                        4 -> {
                            result4 =
                                inp.decodeNullableSerializableElement(descriptor, 4, String.serializer(),
                                    result4)
                            bitMask0 = bitMask0 or 0b1_0000
                        }
                        5 -> {
                            result5 =
                                inp.decodeSerializableElement(descriptor, 5,
                                    UserPlaylistResponse.childSerializers[5].value as DeserializationStrategy<List<*>>, result5)
                            bitMask0 = bitMask0 or 0b10_0000
                        }
                        6 -> {
                            result6 = inp.decodeIntElement(descriptor, 6)
                            bitMask0 = bitMask0 or 0b100_0000
                        }
                        7 -> {
                            result7 = inp.decodeBooleanElement(descriptor, 7)
                            bitMask0 = bitMask0 or 0b1000_0000
                        }
                        -1 -> {
                            done = true
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Ends the structure opened above, whichever decoding path ran.
            inp.endStructure(descriptor)
        }
        // bitMask0 tells the constructor which elements were read
        return UserPlaylistResponse(bitMask0, result0, result1, result2, result3, result4, result5,
            result6, result7)
    }

    /**
     * id, title and author are written every time; the five optional elements each pass a default
     * check that compares the value with its start value in deserialize.
     */
    override fun serialize(encoder: Encoder, `value`: UserPlaylistResponse) {
        val target = value
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, target.id)
            encodeStringElement(descriptor, 1, target.title)
            // type is skipped when it equals the empty string unless the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 2) || target.type != "") {
                encodeStringElement(descriptor, 2, target.type)
            }
            // author has no default check because it is required, so it is always encoded through
            // the same PlaylistAuthorSerializer used for decoding.
            encodeSerializableElement(descriptor, 3, PlaylistAuthorSerializer, target.author)
            // cover is written only when it is non-null or defaults are requested, so a null cover
            // normally leaves no key at all.
            if (shouldEncodeElementDefault(descriptor, 4) || target.cover != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), target.cover)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || target.items !=
                    emptyList<Any?>()) {
                encodeSerializableElement(descriptor, 5,
                    UserPlaylistResponse.childSerializers[5].value as SerializationStrategy<List<*>>, target.items)
            }
            // likes_count is left out when it is 0, so a reader of the output has to treat a
            // missing likes_count as 0.
            if (shouldEncodeElementDefault(descriptor, 6) || target.likesCount != 0) {
                encodeIntElement(descriptor, 6, target.likesCount)
            }
            // Because the test is the value itself, user_liked is written only when true or when
            // defaults are requested; false is normally omitted.
            if (shouldEncodeElementDefault(descriptor, 7) || target.userLiked) {
                encodeBooleanElement(descriptor, 7, target.userLiked)
            }
            endStructure(descriptor)
        }
    }
}
