/*
 * Converts MbtiTypeDetails to and from an encoded object with four optional, nullable elements:
 * desc, img, fictionals and movies, at indices 0 to 3. The two string elements use the nullable
 * string serializer. The two list elements take their serializers from entries 2 and 3 of
 * MbtiTypeDetails.`$childSerializers`, which childSerializers, deserialize and serialize each look
 * up. Because every element is optional, decoding keeps no bitmask and never reports a missing
 * field; absent elements stay null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mbti

import com.lanterex.data.api.mbti.Fictional
import com.lanterex.data.api.mbti.MbtiMovie
import com.lanterex.data.api.mbti.MbtiTypeDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MbtiTypeDetailsSerializer : GeneratedSerializer<MbtiTypeDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.mbti.MbtiTypeDetails", this, 4).apply {
            // The element is named desc in the encoded form but fills the description property.
            addElement("desc", true)
            addElement("img", true)
            addElement("fictionals", true)
            addElement("movies", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 2 and 3 are read. The unchecked casts assume they hold the List<Fictional>
        // and List<MbtiMovie> serializers, and each is wrapped as nullable to match the optional
        // list elements.
        val tmpSerial0 = MbtiTypeDetails.`$childSerializers`
        return arrayOf(StringSerializer.nullable,
                    StringSerializer.nullable,
                    (tmpSerial0[2].value as KSerializer<List<Fictional>>).nullable,
                    (tmpSerial0[3].value as KSerializer<List<MbtiMovie>>).nullable)
    }

    override fun deserialize(decoder: Decoder): MbtiTypeDetails {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val tmpSerial1 = MbtiTypeDetails.`$childSerializers`
        var description: String? = null
        var img: String? = null
        var fictionals: List<Fictional>? = null
        var movies: List<MbtiMovie>? = null
        // A sequential decoder supplies all four elements in index order, so each is read once
        // with no loop.
        if (dec.decodeSequentially()) {
            description = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, description)
            img = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, img)
            fictionals = dec.decodeNullableSerializableElement(descriptor, 2, tmpSerial1[2].value as KSerializer<List<Fictional>>, fictionals)
            movies = dec.decodeNullableSerializableElement(descriptor, 3, tmpSerial1[3].value as KSerializer<List<MbtiMovie>>, movies)
        } else {
            var loop = true
            while (loop) {
                // Elements may arrive in any order or not at all; an empty object ends the loop at
                // once and yields MbtiTypeDetails(null, null, null, null).
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> description = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, description)
                    1 -> img = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, img)
                    2 -> fictionals = dec.decodeNullableSerializableElement(descriptor, 2, tmpSerial1[2].value as KSerializer<List<Fictional>>, fictionals)
                    3 -> movies = dec.decodeNullableSerializableElement(descriptor, 3, tmpSerial1[3].value as KSerializer<List<MbtiMovie>>, movies)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // No required-field check follows, because every element is optional and each local starts
        // as null.
        return MbtiTypeDetails(description, img, fictionals, movies)
    }

    override fun serialize(encoder: Encoder, value: MbtiTypeDetails) {
        val movies = value.movies
        val fictionals = value.fictionals
        val img = value.img
        val description = value.description
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        val tmpSerial2 = MbtiTypeDetails.`$childSerializers`
        // Each element is written only when its value is non-null or the encoder asks for
        // default-valued elements. For example, MbtiTypeDetails("x", null, emptyList(), null) with
        // defaults not requested writes desc and fictionals, since an empty list is still
        // non-null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || description != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, description)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || img != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, img)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || fictionals != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, tmpSerial2[2].value as KSerializer<List<Fictional>>, fictionals)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || movies != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, tmpSerial2[3].value as KSerializer<List<MbtiMovie>>, movies)
        }
        enc.endStructure(descriptor)
    }
}
