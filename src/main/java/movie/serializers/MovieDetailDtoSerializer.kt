// The plugin's serializers and descriptor for primitives are used directly.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package movie.serializers

import com.lanterex.data.api.movie.model.MovieDetailDto
import com.lanterex.data.api.movie.model.UserInfoDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes and deserializes MovieDetailDto through kotlinx.serialization using a fixed table of
 * 30 elements. Index n means the same field in the descriptor, in childSerializers, in deserialize
 * and in serialize, so any change to a field must be made at the same index in all four places.
 */
object MovieDetailDtoSerializer : GeneratedSerializer<MovieDetailDto> {
    /**
     * Assigned in init rather than inline because the descriptor constructor below takes this
     * object, which it uses to reach childSerializers.
     */
    override val descriptor: SerialDescriptor
    init {
        // The count 30 must equal the number of addElement calls that follow. Passing this lets
        // the descriptor ask childSerializers for each element's type when it needs it.
        val elemntsSerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.MovieDetailDto", this, 30)
        // The second argument marks the element optional, so any of the 30 keys may be absent from
        // input without a missing-field error. The names are the wire keys in index order, from 0
        // ("success") to 29 ("user").
        elemntsSerialDescriptor.addElement("success", true)
        elemntsSerialDescriptor.addElement("id", true)
        elemntsSerialDescriptor.addElement("post_type", true)
        elemntsSerialDescriptor.addElement("title", true)
        elemntsSerialDescriptor.addElement("short_title", true)
        elemntsSerialDescriptor.addElement("permalink", true)
        elemntsSerialDescriptor.addElement("thumbnail", true)
        elemntsSerialDescriptor.addElement("background", true)
        elemntsSerialDescriptor.addElement("plot", true)
        elemntsSerialDescriptor.addElement("imdb_rate", true)
        elemntsSerialDescriptor.addElement("trailer", true)
        elemntsSerialDescriptor.addElement("runtime", true)
        elemntsSerialDescriptor.addElement("isDubbed", true)
        elemntsSerialDescriptor.addElement("isPlaying", true)
        elemntsSerialDescriptor.addElement("isEnded", true)
        elemntsSerialDescriptor.addElement("isCurtain", true)
        elemntsSerialDescriptor.addElement("age", true)
        elemntsSerialDescriptor.addElement("play_links", true)
        elemntsSerialDescriptor.addElement("dlbox", true)
        elemntsSerialDescriptor.addElement("genres", true)
        elemntsSerialDescriptor.addElement("countries", true)
        elemntsSerialDescriptor.addElement("releases", true)
        elemntsSerialDescriptor.addElement("actors", true)
        elemntsSerialDescriptor.addElement("types", true)
        elemntsSerialDescriptor.addElement("directors", true)
        elemntsSerialDescriptor.addElement("related", true)
        elemntsSerialDescriptor.addElement("likes_count", true)
        elemntsSerialDescriptor.addElement("dislikes__count", true)
        elemntsSerialDescriptor.addElement("likes_avg", true)
        elemntsSerialDescriptor.addElement("user", true)
        descriptor = elemntsSerialDescriptor
    }

    /**
     * Returns one serializer per element index, which the descriptor uses for its element types.
     * The nullability at each slot must match how deserialize and serialize treat that index; for
     * example, index 0 is a plain Boolean and index 1 is an Int that may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Lazy serializers held by MovieDetailDto; only slots 17 to 25, the list elements, are
        // read from it here.
        val kSerializerArr = MovieDetailDto.`childSerializers$cached`
        // Filled slot by slot and cast to a non-null array at the end, so every slot from 0 to 29
        // must be set before the return.
        val kSerializerArr2 = arrayOfNulls<KSerializer<*>>(30)
        kSerializerArr2[0] = BooleanSerializer
        kSerializerArr2[1] = IntSerializer.nullable
        // One instance is reused for every string slot.
        val stringSerializer = StringSerializer
        kSerializerArr2[2] = stringSerializer.nullable
        kSerializerArr2[3] = stringSerializer.nullable
        kSerializerArr2[4] = stringSerializer.nullable
        kSerializerArr2[5] = stringSerializer.nullable
        kSerializerArr2[6] = stringSerializer.nullable
        kSerializerArr2[7] = stringSerializer.nullable
        kSerializerArr2[8] = stringSerializer.nullable
        kSerializerArr2[9] = stringSerializer.nullable
        kSerializerArr2[10] = stringSerializer.nullable
        kSerializerArr2[11] = stringSerializer.nullable
        // Slots 12 to 15 are non-null strings. Deserialize reads them with decodeStringElement,
        // and serialize leaves them out only when they are empty.
        kSerializerArr2[12] = stringSerializer
        kSerializerArr2[13] = stringSerializer
        kSerializerArr2[14] = stringSerializer
        kSerializerArr2[15] = stringSerializer
        kSerializerArr2[16] = stringSerializer.nullable
        // The cast to KSerializer<Any> is needed because the nullable extension requires a
        // non-null type parameter, which a star-projected serializer does not give.
        kSerializerArr2[17] = (kSerializerArr[17].value as KSerializer<Any>).nullable
        kSerializerArr2[18] = (kSerializerArr[18].value as KSerializer<Any>).nullable
        kSerializerArr2[19] = (kSerializerArr[19].value as KSerializer<Any>).nullable
        kSerializerArr2[20] = (kSerializerArr[20].value as KSerializer<Any>).nullable
        kSerializerArr2[21] = (kSerializerArr[21].value as KSerializer<Any>).nullable
        kSerializerArr2[22] = (kSerializerArr[22].value as KSerializer<Any>).nullable
        // Slot 23 ("types") stays non-null, which matches the decodeSerializableElement call in
        // deserialize and the empty-list check in serialize.
        kSerializerArr2[23] = kSerializerArr[23].value
        kSerializerArr2[24] = (kSerializerArr[24].value as KSerializer<Any>).nullable
        kSerializerArr2[25] = (kSerializerArr[25].value as KSerializer<Any>).nullable
        kSerializerArr2[26] = IntSerializer.nullable
        kSerializerArr2[27] = IntSerializer.nullable
        // Slot 28 ("likes_avg") is a non-null string; serialize skips it when it equals "100%".
        kSerializerArr2[28] = StringSerializer
        // Slot 29 nests the user object through UserInfoDtoSerializer and may be null.
        kSerializerArr2[29] = UserInfoDtoSerializer.nullable
        // The cast is valid only because every slot was filled above; a slot left null would break
        // the non-null element type.
        return kSerializerArr2 as Array<KSerializer<*>>
    }

    /**
     * Decodes in one of two modes chosen by the decoder. It then passes a bit mask of the elements
     * read, followed by all 30 values, to the MovieDetailDto constructor.
     */
    override fun deserialize(decoder: Decoder): MovieDetailDto {
        val movieDetailDto10 : MovieDetailDto
        // The descriptor is passed to every decode call so the decoder can map indices to names.
        val gsonModelDeserializer = descriptor
        // One bit per element that was read
        var i: Int
        var composite: CompositeDecoder
        // Paired with the single endStructure call that runs after both branches.
        val composite2 = decoder.beginStructure(gsonModelDeserializer)
        val kSerializerArr = MovieDetailDto.`childSerializers$cached`
        // A decoder returns true here only when it will supply all 30 elements in index order.
        // Each element is then read once by position, with no index lookup and no unknown-index
        // case.
        if (composite2.decodeSequentially()) {
            composite = composite2
            // Index 0 is read as a raw boolean; the success flag never takes null.
            var z = composite2.decodeBooleanElement(gsonModelDeserializer, 0)
            // The last argument is the previously decoded value. It is null here because nothing
            // has been read yet in this mode.
            val num = composite.decodeNullableSerializableElement(gsonModelDeserializer, 1, IntSerializer, null)
            val stringSerializer = StringSerializer
            val str = composite.decodeNullableSerializableElement(gsonModelDeserializer, 2, stringSerializer, null)
            val str2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 3, stringSerializer, null)
            val str3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 4, stringSerializer, null)
            val str4 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 5, stringSerializer, null)
            val str5 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 6, stringSerializer, null)
            val str6 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 7, stringSerializer, null)
            val str7 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 8, stringSerializer, null)
            val str8 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 9, stringSerializer, null)
            val str9 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 10, stringSerializer, null)
            val str10 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 11, stringSerializer, null)
            // In this branch str11 holds element 12 ("isDubbed"). In the loop branch, element 12
            // goes into str16 and str11 takes element 28. The argument position in the constructor
            // call decides which field gets a value, not the variable name.
            var str11 = composite.decodeStringElement(gsonModelDeserializer, 12)
            val str12 = composite.decodeStringElement(gsonModelDeserializer, 13)
            val str13 = composite.decodeStringElement(gsonModelDeserializer, 14)
            var str14 = composite.decodeStringElement(gsonModelDeserializer, 15)
            val str15 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 16, stringSerializer, null)
            // Each list element is decoded with its lazy serializer and cast back to List<*>?,
            // because the array holds serializers of unknown type.
            val list = composite.decodeNullableSerializableElement(gsonModelDeserializer, 17, kSerializerArr[17].value, null) as List<*>?
            val list2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 18, kSerializerArr[18].value, null) as List<*>?
            val list3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 19, kSerializerArr[19].value, null) as List<*>?
            val list4 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 20, kSerializerArr[20].value, null) as List<*>?
            val list5 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 21, kSerializerArr[21].value, null) as List<*>?
            val list6 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 22, kSerializerArr[22].value, null) as List<*>?
            val list7 = composite.decodeSerializableElement(gsonModelDeserializer, 23, kSerializerArr[23].value, null) as List<*>?
            val list8 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 24, kSerializerArr[24].value, null) as List<*>?
            val list9 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 25, kSerializerArr[25].value, null) as List<*>?
            val num2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 26, IntSerializer, null)
            // Element 27 ("dislikes__count") is the last one read before the constructor call.
            val num3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 27, IntSerializer, null)
            // All 30 low bits are set (0x3FFFFFFF, which is 2^30 - 1), marking every element as
            // read, because sequential mode reads them all.
            i = 1073741823
            // Elements 28 and 29 are read inside the argument list. Kotlin evaluates arguments
            // from left to right, so 28 is still read before 29, as sequential mode requires.
            movieDetailDto10 = MovieDetailDto(i, z, num, str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14, str15, list, list2, list3, list4, list5, list6, list7, list8, list9, num2, num3, composite.decodeStringElement(gsonModelDeserializer, 28), composite.decodeNullableSerializableElement(gsonModelDeserializer, 29, UserInfoDtoSerializer, null))
        } else {
            composite = composite2
            // The mask starts empty. Each case below sets bit n for index n, so a missing key
            // leaves its bit clear.
            i = 0
            // Any element absent from the input stays at this placeholder when it reaches the
            // constructor, and its mask bit stays clear.
            var z2 = false
            var num: Int? = null
            var str: String? = null
            var str2: String? = null
            var str3: String? = null
            var str4: String? = null
            var str5: String? = null
            var str6: String? = null
            var str7: String? = null
            var str8: String? = null
            var str9: String? = null
            var str10: String? = null
            // In this branch str11 collects element 28 ("likes_avg"), and str16 collects element
            // 12.
            var str11: String? = null
            var str12: String? = null
            var str13: String? = null
            var str14: String? = null
            var str15: String? = null
            var list: List<*>? = null
            var list2: List<*>? = null
            var list3: List<*>? = null
            var list4: List<*>? = null
            var list5: List<*>? = null
            var list6: List<*>? = null
            var list7: List<*>? = null
            var list8: List<*>? = null
            var list9: List<*>? = null
            var num2: Int? = null
            var num3: Int? = null
            var str16: String? = null
            var userInfoDto: UserInfoDto? = null
            // The loop keeps going until the decoder reports that the structure is finished.
            var z3 = true
            while (z3) {
                // Returns the index of the next present element, in whatever order the input has,
                // or -1 (CompositeDecoder.DECODE_DONE) once the structure is exhausted.
                val decodeElementIndex2 = composite.decodeElementIndex(gsonModelDeserializer)
                // Any index outside 0 to 29 ends decoding with UnknownFieldException instead of
                // being ignored.
                when (decodeElementIndex2) {
                    -1 -> z3 = false
                    0 -> {
                        z2 = composite.decodeBooleanElement(gsonModelDeserializer, 0)
                        // Bit n is 1 shl n; index 0 gives 0x1, and index 29 gives 0x20000000
                        // further down.
                        i = i or 0x1
                    }
                    1 -> {
                        // The current value is passed in, so a key that appears twice is decoded
                        // again with the earlier value as the starting point.
                        num = composite.decodeNullableSerializableElement(gsonModelDeserializer, 1, IntSerializer, num)
                        i = i or 0x2
                    }
                    2 -> {
                        str = composite.decodeNullableSerializableElement(gsonModelDeserializer, 2, StringSerializer, str)
                        i = i or 0x4
                    }
                    3 -> {
                        str2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 3, StringSerializer, str2)
                        i = i or 0x8
                    }
                    4 -> {
                        str3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 4, StringSerializer, str3)
                        i = i or 0x10
                    }
                    5 -> {
                        str4 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 5, StringSerializer, str4)
                        i = i or 0x20
                    }
                    6 -> {
                        str5 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 6, StringSerializer, str5)
                        i = i or 0x40
                    }
                    7 -> {
                        str6 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 7, StringSerializer, str6)
                        i = i or 0x80
                    }
                    8 -> {
                        str7 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 8, StringSerializer, str7)
                        i = i or 0x100
                    }
                    9 -> {
                        str8 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 9, StringSerializer, str8)
                        i = i or 0x200
                    }
                    10 -> {
                        str9 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 10, StringSerializer, str9)
                        i = i or 0x400
                    }
                    11 -> {
                        str10 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 11, StringSerializer, str10)
                        i = i or 0x800
                    }
                    12 -> {
                        // Element 12 goes into str16, which the constructor receives in the
                        // argument slot just after str10.
                        str16 = composite.decodeStringElement(gsonModelDeserializer, 12)
                        i = i or 0x1000
                    }
                    13 -> {
                        str12 = composite.decodeStringElement(gsonModelDeserializer, 13)
                        i = i or 0x2000
                    }
                    14 -> {
                        str13 = composite.decodeStringElement(gsonModelDeserializer, 14)
                        i = i or 0x4000
                    }
                    15 -> {
                        str14 = composite.decodeStringElement(gsonModelDeserializer, 15)
                        i = i or 0x8000
                    }
                    16 -> {
                        str15 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 16, StringSerializer, str15)
                        i = i or 0x10000
                    }
                    17 -> {
                        // List elements are cast back to List<*>?, as in the sequential branch,
                        // and the earlier value is passed along in case a key repeats.
                        list = composite.decodeNullableSerializableElement(gsonModelDeserializer, 17, kSerializerArr[17].value, list) as List<*>?
                        i = i or 0x20000
                    }
                    18 -> {
                        list2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 18, kSerializerArr[18].value, list2) as List<*>?
                        i = i or 0x40000
                    }
                    19 -> {
                        list3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 19, kSerializerArr[19].value, list3) as List<*>?
                        i = i or 0x80000
                    }
                    20 -> {
                        list4 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 20, kSerializerArr[20].value, list4) as List<*>?
                        i = i or 0x100000
                    }
                    21 -> {
                        list5 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 21, kSerializerArr[21].value, list5) as List<*>?
                        i = i or 0x200000
                    }
                    22 -> {
                        list6 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 22, kSerializerArr[22].value, list6) as List<*>?
                        i = i or 0x400000
                    }
                    23 -> {
                        // Unlike its neighbours, element 23 is not read through a nullable
                        // serializer, which matches the non-null slot 23 in childSerializers.
                        list7 = composite.decodeSerializableElement(gsonModelDeserializer, 23, kSerializerArr[23].value, list7) as List<*>?
                        i = i or 0x800000
                    }
                    24 -> {
                        list8 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 24, kSerializerArr[24].value, list8) as List<*>?
                        i = i or 0x1000000
                    }
                    25 -> {
                        list9 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 25, kSerializerArr[25].value, list9) as List<*>?
                        i = i or 0x2000000
                    }
                    26 -> {
                        num2 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 26, IntSerializer, num2)
                        i = i or 0x4000000
                    }
                    27 -> {
                        num3 = composite.decodeNullableSerializableElement(gsonModelDeserializer, 27, IntSerializer, num3)
                        i = i or 0x8000000
                    }
                    28 -> {
                        // Element 28 ("likes_avg") lands in str11, which goes to the
                        // second-to-last constructor argument.
                        str11 = composite.decodeStringElement(gsonModelDeserializer, 28)
                        i = i or 0x10000000
                    }
                    29 -> {
                        // The user object is decoded by its own serializer inside this structure.
                        userInfoDto = composite.decodeNullableSerializableElement(gsonModelDeserializer, 29, UserInfoDtoSerializer, userInfoDto)
                        i = i or 0x20000000
                    }
                    else -> throw UnknownFieldException(decodeElementIndex2)
                }
            }
            // For example, input with only "title" and "user" leaves i = 0x8 or 0x20000000 =
            // 0x20000008. The mask goes first, followed by the values in index order.
            movieDetailDto10 = MovieDetailDto(i, z2, num, str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str16, str12, str13, str14, str15, list, list2, list3, list4, list5, list6, list7, list8, list9, num2, num3, str11, userInfoDto)
        }
        // Runs once after either branch, so the structure is always closed before the result is
        // returned.
        composite.endStructure(gsonModelDeserializer)
        return  movieDetailDto10
    }

    /**
     * Each element is written only when the format asks for default values or when the value
     * differs from the value its check treats as the default. Elements are written in index order,
     * inside one structure.
     */
    override fun serialize(gsonModelSerializer: Encoder, movieDetailDto: MovieDetailDto) {
        val gsonModelSerializer2 = descriptor
        val composite: CompositeEncoder = gsonModelSerializer.beginStructure(gsonModelSerializer2)
        val kSerializerArr = MovieDetailDto.`childSerializers$cached`
        // For index 0, true is always written; false is written only when defaults are requested.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 0) || movieDetailDto.isSuccess()) {
            composite.encodeBooleanElement(gsonModelSerializer2, 0, movieDetailDto.isSuccess())
        }
        // For the nullable elements 1 to 11, 16 to 22, 24, 25 and 29, null is the value that gets
        // skipped.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 1) || movieDetailDto.getMovieId() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 1, IntSerializer, movieDetailDto.getMovieId())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 2) || movieDetailDto.getPostType() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 2, StringSerializer, movieDetailDto.getPostType())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 3) || movieDetailDto.getTitle() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 3, StringSerializer, movieDetailDto.getTitle())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 4) || movieDetailDto.getShortTitle() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 4, StringSerializer, movieDetailDto.getShortTitle())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 5) || movieDetailDto.getPermalink() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 5, StringSerializer, movieDetailDto.getPermalink())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 6) || movieDetailDto.getThumbnailUrl() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 6, StringSerializer, movieDetailDto.getThumbnailUrl())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 7) || movieDetailDto.getBackgroundUrl() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 7, StringSerializer, movieDetailDto.getBackgroundUrl())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 8) || movieDetailDto.getPlot() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 8, StringSerializer, movieDetailDto.getPlot())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 9) || movieDetailDto.getImdbRate() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 9, StringSerializer, movieDetailDto.getImdbRate())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 10) || movieDetailDto.getTrailerUrl() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 10, StringSerializer, movieDetailDto.getTrailerUrl())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 11) || movieDetailDto.getRuntime() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 11, StringSerializer, movieDetailDto.getRuntime())
        }
        // Elements 12 to 15 are strings whose skipped value is ""; for example, an empty isDubbed
        // is left out, while "1" is written.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 12) || movieDetailDto.isDubbed() != "") {
            composite.encodeStringElement(gsonModelSerializer2, 12, movieDetailDto.isDubbed())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 13) || movieDetailDto.isPlaying() != "") {
            composite.encodeStringElement(gsonModelSerializer2, 13, movieDetailDto.isPlaying())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 14) || movieDetailDto.isEnded() != "") {
            composite.encodeStringElement(gsonModelSerializer2, 14, movieDetailDto.isEnded())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 15) || movieDetailDto.isCurtain() != "") {
            composite.encodeStringElement(gsonModelSerializer2, 15, movieDetailDto.isCurtain())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 16) || movieDetailDto.getAge() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 16, StringSerializer, movieDetailDto.getAge())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 17) || movieDetailDto.getPlayLinks() != null) {
            // The cast to SerializationStrategy<Any> lets the star-projected list serializer
            // accept the field's value.
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 17, kSerializerArr[17].value as SerializationStrategy<Any>, movieDetailDto.getPlayLinks())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 18) || movieDetailDto.getDlbox() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 18, kSerializerArr[18].value as SerializationStrategy<Any>, movieDetailDto.getDlbox())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 19) || movieDetailDto.getGenres() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 19, kSerializerArr[19].value as SerializationStrategy<Any>, movieDetailDto.getGenres())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 20) || movieDetailDto.getCountries() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 20, kSerializerArr[20].value as SerializationStrategy<Any>, movieDetailDto.getCountries())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 21) || movieDetailDto.getReleases() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 21, kSerializerArr[21].value as SerializationStrategy<Any>, movieDetailDto.getReleases())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 22) || movieDetailDto.getActors() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 22, kSerializerArr[22].value as SerializationStrategy<Any>, movieDetailDto.getActors())
        }
        // Compared by content with an empty list, so any empty list is skipped. The value is
        // written through the non-null call, which matches slot 23.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 23) || movieDetailDto.getTypes() != emptyList<Any?>()) {
            composite.encodeSerializableElement(gsonModelSerializer2, 23, kSerializerArr[23].value as SerializationStrategy<Any?>, movieDetailDto.getTypes())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 24) || movieDetailDto.getDirectors() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 24, kSerializerArr[24].value as SerializationStrategy<Any>, movieDetailDto.getDirectors())
        }
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 25) || movieDetailDto.getRelated() != null) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 25, kSerializerArr[25].value as SerializationStrategy<Any>, movieDetailDto.getRelated())
        }
        // Unlike the other nullable elements, null is written here and 0 is skipped. For example,
        // a likes value of null is encoded as null, 0 is omitted and 5 is encoded.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 26) || movieDetailDto.getLikes() == null || movieDetailDto.getLikes() != 0) {
            composite.encodeNullableSerializableElement(gsonModelSerializer2, 26, IntSerializer, movieDetailDto.getLikes())
        }
        // Dislikes follow the same rule as likes: null is written, and 0 is left out unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 27) || movieDetailDto.getDislikes() == null || movieDetailDto.getDislikes() != 0) {
            composite.encodeNullableSerializableElement(
                gsonModelSerializer2,
                27,
                IntSerializer,
                movieDetailDto.getDislikes()
            )
        }
        // Skipped only when the value is exactly "100%"; for example, "87%" is written.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 28) || movieDetailDto.getLikesAvg() != "100%") {
            composite.encodeStringElement(gsonModelSerializer2, 28, movieDetailDto.getLikesAvg())
        }
        // The user object is written through UserInfoDtoSerializer as a nested structure.
        if (composite.shouldEncodeElementDefault(gsonModelSerializer2, 29) || movieDetailDto.getUser() != null) {
            composite.encodeNullableSerializableElement(
                gsonModelSerializer2,
                29,
                UserInfoDtoSerializer,
                movieDetailDto.getUser()
            )
        }
        // Must come after every element write, closing the structure opened by beginStructure.
        composite.endStructure(gsonModelSerializer2)
    }
}
