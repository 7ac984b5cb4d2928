/*
 * Converts BannerResponse values to and from any kotlinx.serialization format through a
 * twelve-element descriptor. The element indices link the descriptor names, the child serializers,
 * the decode branches and the encode calls. Decoding reads elements either in one fixed pass or by
 * a loop over whatever indices the decoder reports. It records each index it reads as a bit in a
 * mask and hands that mask, with the collected values, to the BannerResponse constructor. Encoding
 * always writes the first four elements and writes each optional one only when the format asks for
 * defaults or the value differs from the default tested for it. Moving any element means changing
 * the descriptor, childSerializers, deserialize and serialize together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.movie.model.BannerResponse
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Held as a single object, so the descriptor below is built once and shared by every call.
 */
object BannerResponseSerializer : GeneratedSerializer<BannerResponse> {
    /**
     * The order of the addElement calls fixes the index that every decode and encode call below
     * uses, and elementsCount must equal the number of those calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lanterex.data.api.movie.model.BannerResponse",
        generatedSerializer = this,
        elementsCount = 12,
    ).apply {
        // Indices 0 to 3 are added without isOptional, unlike the rest, and serialize writes them
        // with no condition.
        addElement(name = "id")
        addElement(name = "title")
        addElement(name = "link")
        addElement(name = "poster")
        // From index 4 on, every element is marked optional, which matches the conditional writes
        // in serialize.
        addElement(name = "year", isOptional = true)
        addElement(name = "genre", isOptional = true)
        addElement(name = "imdb_rate", isOptional = true)
        addElement(name = "mal_rate", isOptional = true)
        addElement(name = "short_desc", isOptional = true)
        addElement(name = "is_dubbed", isOptional = true)
        addElement(name = "is_subtitled", isOptional = true)
        addElement(name = "likes", isOptional = true)
    }

    /**
     * Entries line up by index with the descriptor: nullable String for year and the rates, entry
     * 5 of BannerResponse.fieldSerializers for genre, and plain Int or Boolean serializers for the
     * primitives.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        BannerResponse.fieldSerializers[5].value,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
        IntSerializer,
    )

    /**
     * Both read paths below end at the same constructor call, so the result differs only in which
     * values and mask bits were filled.
     */
    override fun deserialize(decoder: Decoder): BannerResponse = decoder.decodeStructure(descriptor) {
        // One bit per element index that was read from the input
        var seenMarker = 0
        // Placeholders for any element the input omits: 0, null and false are passed to the
        // constructor unchanged when their element is never read.
        var id = 0
        var title: String? = null
        var link: String? = null
        var poster: String? = null
        var year: String? = null
        var genre: List<String>? = null
        var imdbRate: String? = null
        var malRate: String? = null
        var shortDesc: String? = null
        var isDubbed = false
        var isSubtitled = false
        var likes = 0
        // Taken when the decoder reports that it supplies all elements in index order, so each one
        // is read exactly once with no previous value to merge.
        if (decodeSequentially()) {
            id = decodeIntElement(descriptor, 0)
            title = decodeStringElement(descriptor, 1)
            link = decodeStringElement(descriptor, 2)
            poster = decodeStringElement(descriptor, 3)
            year = decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            // Genre is read with the non-nullable decodeSerializableElement, unlike the optional
            // Strings, using the cast entry from fieldSerializers.
            genre = decodeSerializableElement(
                descriptor,
                5,
                BannerResponse.fieldSerializers[5].value as DeserializationStrategy<List<String>>,
                null,
            )
            imdbRate = decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            malRate = decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            shortDesc = decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            isDubbed = decodeBooleanElement(descriptor, 9)
            isSubtitled = decodeBooleanElement(descriptor, 10)
            likes = decodeIntElement(descriptor, 11)
            // All twelve bits are set: 4095 is 2^12 - 1, so bits 0 through 11 are on.
            seenMarker = 4095
        } else {
            // Otherwise the decoder names each element index as it meets it, in any order, until
            // DECODE_DONE, and an index outside 0..11 throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        // Index n sets bit 1 shl n, so an input holding only id, title, link and
                        // poster leaves the mask at 1 + 2 + 4 + 8 = 15.
                        seenMarker = seenMarker or 1
                    }
                    1 -> {
                        title = decodeStringElement(descriptor, 1)
                        seenMarker = seenMarker or 2
                    }
                    2 -> {
                        link = decodeStringElement(descriptor, 2)
                        seenMarker = seenMarker or 4
                    }
                    3 -> {
                        poster = decodeStringElement(descriptor, 3)
                        seenMarker = seenMarker or 8
                    }
                    4 -> {
                        // The current value is passed as previousValue, so if index 4 appears
                        // twice the decoder gets the earlier result; setting the bit again changes
                        // nothing.
                        year = decodeNullableSerializableElement(descriptor, 4, StringSerializer, year)
                        seenMarker = seenMarker or 16
                    }
                    5 -> {
                        genre = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = BannerResponse.fieldSerializers[5].value as DeserializationStrategy<List<String>>,
                            previousValue = genre,
                        )
                        seenMarker = seenMarker or 32
                    }
                    6 -> {
                        imdbRate = decodeNullableSerializableElement(descriptor, 6, StringSerializer, imdbRate)
                        seenMarker = seenMarker or 64
                    }
                    7 -> {
                        malRate = decodeNullableSerializableElement(descriptor, 7, StringSerializer, malRate)
                        seenMarker = seenMarker or 128
                    }
                    8 -> {
                        shortDesc = decodeNullableSerializableElement(descriptor, 8, StringSerializer, shortDesc)
                        seenMarker = seenMarker or 256
                    }
                    9 -> {
                        isDubbed = decodeBooleanElement(descriptor, 9)
                        seenMarker = seenMarker or 512
                    }
                    10 -> {
                        isSubtitled = decodeBooleanElement(descriptor, 10)
                        seenMarker = seenMarker or 1024
                    }
                    11 -> {
                        likes = decodeIntElement(descriptor, 11)
                        seenMarker = seenMarker or 2048
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask goes in as seen1 next to the values, and any element never seen keeps its
        // placeholder from the top of the block.
        BannerResponse(
            seen1 = seenMarker,
            id = id,
            title = title,
            link = link,
            poster = poster,
            year = year,
            genre = genre,
            imdbRate = imdbRate,
            malRate = malRate,
            shortDesc = shortDesc,
            isDubbed = isDubbed,
            isSubtitled = isSubtitled,
            likes = likes,
        )
    }

    /**
     * Writes elements in index order, and shouldEncodeElementDefault lets the format force
     * optional elements to be written even when they hold their default.
     */
    override fun serialize(encoder: Encoder, value: BannerResponse) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.title)
        encodeStringElement(descriptor, 2, value.link)
        encodeStringElement(descriptor, 3, value.poster)
        // With a format that skips defaults, year = null is left out, while year = "2020" is
        // written.
        if (shouldEncodeElementDefault(descriptor, 4) || value.year != null) {
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.year)
        }
        // Genre is compared with an empty list rather than null, so an empty genre is left out and
        // a non-empty one is written.
        if (shouldEncodeElementDefault(descriptor, 5) || value.genre != emptyList<String>()) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = BannerResponse.fieldSerializers[5].value as SerializationStrategy<List<String>>,
                value = value.genre,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.imdbRate != null) {
            encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.imdbRate)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.malRate != null) {
            encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.malRate)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.shortDesc != null) {
            encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.shortDesc)
        }
        // Booleans are written only when true unless defaults are requested, so false counts as
        // the default.
        if (shouldEncodeElementDefault(descriptor, 9) || value.isDubbed) {
            encodeBooleanElement(descriptor, 9, value.isDubbed)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || value.isSubtitled) {
            encodeBooleanElement(descriptor, 10, value.isSubtitled)
        }
        // Under the same rule, likes = 0 is omitted and any other count is written.
        if (shouldEncodeElementDefault(descriptor, 11) || value.likes != 0) {
            encodeIntElement(descriptor, 11, value.likes)
        }
    }
}
