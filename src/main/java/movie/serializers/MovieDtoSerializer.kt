/*
 * Reads and writes MovieDto with kotlinx.serialization as eleven elements: the required id and
 * title, six optional strings, two optional string lists and an optional MetaDto. The descriptor's
 * element order fixes the indices that childSerializers, deserialize and serialize share. The list
 * serializers come from MovieDto.childSerializers at indices 8 and 10, so the same ones serve both
 * directions. Decoding gathers the values and a bit mask of the elements read, then calls the
 * MovieDto constructor with the mask first. Encoding omits optional elements that still hold their
 * defaults unless the format asks for them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.MetaDto
import com.lanterex.data.api.movie.model.MovieDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MovieDtoSerializer : GeneratedSerializer<MovieDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.movie.model.MovieDto",
        this,
        11
    ).apply {
        // Only id and title are added as required; every later element is optional, which is why
        // serialize guards each of them.
        addElement("id", false)
        addElement("title", false)
        addElement("slug", true)
        addElement("type", true)
        addElement("link", true)
        addElement("date", true)
        addElement("excerpt", true)
        addElement("poster", true)
        addElement("mbti", true)
        addElement("meta", true)
        addElement("taxonomies", true)
    }

    /**
     * Order must match the descriptor: index 9 uses MetaDtoSerializer directly, while 8 and 10 are
     * looked up in MovieDto.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fs = MovieDto.childSerializers
        return arrayOf(
            IntSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, fs[8].value, MetaDtoSerializer, fs[10].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MovieDto {
        val fs = MovieDto.childSerializers
        val mbtis = fs[8].value as DeserializationStrategy<List<String>>
        val ps = fs[10].value as DeserializationStrategy<List<String>>
        val dec = decoder.beginStructure(descriptor)
        // Each value keeps its starting value, zero or null, if its element never arrives.
        var movieId = 0; var title: String? = null; var slug: String? = null; var type: String? = null
        var link: String? = null; var date: String? = null; var excerpt: String? = null; var poster: String? = null
        var mbti: List<String>? = null; var meta: MetaDto? = null; var taxonomies: List<String>? = null
        // bit mask of the elements that were read
        var seen = 0
        // Sequential decoding reads all eleven elements in index order and sets seen to 2047,
        // which is 2^11 - 1 with one bit per element.
        if (dec.decodeSequentially()) {
            movieId = dec.decodeIntElement(descriptor, 0)
            title = dec.decodeStringElement(descriptor, 1)
            slug = dec.decodeStringElement(descriptor, 2)
            type = dec.decodeStringElement(descriptor, 3)
            link = dec.decodeStringElement(descriptor, 4)
            date = dec.decodeStringElement(descriptor, 5)
            excerpt = dec.decodeStringElement(descriptor, 6)
            poster = dec.decodeStringElement(descriptor, 7)
            mbti = dec.decodeSerializableElement(descriptor, 8, mbtis, null)
            meta = dec.decodeSerializableElement(descriptor, 9, MetaDtoSerializer, null)
            taxonomies = dec.decodeSerializableElement(descriptor, 10, ps, null)
            seen = 2047
        } else {
            while (true) {
                // Element i sets bit 1 shl i, so input holding only id, title and meta gives 1 or
                // 2 or 0x200 = 0x203; any other index throws UnknownFieldException.
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { movieId = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { title = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { slug = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { type = dec.decodeStringElement(descriptor, 3); seen = seen or 8 }
                    4 -> { link = dec.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { date = dec.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                    6 -> { excerpt = dec.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { poster = dec.decodeStringElement(descriptor, 7); seen = seen or 0x80 }
                    // The lists and meta pass the value read so far as the previous value, letting
                    // a decoder merge a repeated element.
                    8 -> { mbti = dec.decodeSerializableElement(descriptor, 8, mbtis, mbti); seen = seen or 0x100 }
                    9 -> { meta = dec.decodeSerializableElement(descriptor, 9, MetaDtoSerializer, meta); seen = seen or 0x200 }
                    10 -> { taxonomies = dec.decodeSerializableElement(descriptor, 10, ps, taxonomies); seen = seen or 0x400 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask comes first and the values follow in element index order.
        return MovieDto(seen, movieId, title, slug, type, link, date, excerpt, poster, mbti, meta, taxonomies)
    }

    override fun serialize(encoder: Encoder, value: MovieDto) {
        val fs = MovieDto.childSerializers
        val enc = encoder.beginStructure(descriptor)
        // id and title are written unconditionally because they are required.
        enc.encodeIntElement(descriptor, 0, value.movieId)
        enc.encodeStringElement(descriptor, 1, value.title)
        // Each optional string from slug to poster is written only when the format asks for
        // defaults or the value differs from the empty string.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.slug != "") enc.encodeStringElement(descriptor, 2, value.slug)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.type != "") enc.encodeStringElement(descriptor, 3, value.type)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.link != "") enc.encodeStringElement(descriptor, 4, value.link)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.date != "") enc.encodeStringElement(descriptor, 5, value.date)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.excerpt != "") enc.encodeStringElement(descriptor, 6, value.excerpt)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.poster != "") enc.encodeStringElement(descriptor, 7, value.poster)
        // The lists are skipped when they equal an empty list, and meta when it equals a MetaDto
        // built with no arguments, unless defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.mbti != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 8, fs[8].value as SerializationStrategy<List<String>>, value.mbti)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.meta != MetaDto()) {
            enc.encodeSerializableElement(descriptor, 9, MetaDtoSerializer, value.meta)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.taxonomies != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 10, fs[10].value as SerializationStrategy<List<String>>, value.taxonomies)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Falls back to the interface's default, as MovieDto takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
