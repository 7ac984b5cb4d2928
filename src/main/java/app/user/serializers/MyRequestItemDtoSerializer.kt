/*
 * Converts MyRequestItemDto to and from a ten-element structure whose element indexes 0 to 9 are
 * shared by the descriptor, childSerializers, deserialize and serialize. Adding, removing or
 * reordering an element therefore means changing all four together. Decoding reads each element
 * into its own local and records in a bit mask which elements the input actually held. It then
 * passes the mask and all ten values to the DTO constructor. Encoding writes every element in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.MyRequestItemDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MyRequestItemDtoSerializer : GeneratedSerializer<MyRequestItemDto> {
    /**
     * The second argument of addElement is the optional flag, and every element here passes false.
     * The count 10 given to the descriptor has to match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.MyRequestItemDto", this, 10).apply {
            addElement("ID", false)
            addElement("user_id", false)
            addElement("title", false)
            addElement("type", false)
            addElement("release", false)
            addElement("referral_link", false)
            addElement("message", false)
            addElement("status", false)
            addElement("cover_image", false)
            addElement("created_at", false)
        }
    /**
     * Entries 5, 6 and 8 are wrapped in nullable, matching the String? locals for referral_link,
     * message and cover_image; the array order follows the descriptor indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer)
    override fun deserialize(decoder: Decoder): MyRequestItemDto = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were present in the input
        var seen: Int
        var i0: String
        var i1: String
        var i2: String
        var i3: String
        var i4: String
        var i5: String?
        var i6: String?
        var i7: String
        var i8: String?
        var i9: String
        // decodeSequentially returns true only for formats that deliver every element in index
        // order, so each element is read once with no key lookup and no absence tracking.
        if (decodeSequentially()) {
            i0 = decodeStringElement(descriptor, 0)
            i1 = decodeStringElement(descriptor, 1)
            i2 = decodeStringElement(descriptor, 2)
            i3 = decodeStringElement(descriptor, 3)
            i4 = decodeStringElement(descriptor, 4)
            i5 = decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, null)
            i6 = decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, null)
            i7 = decodeStringElement(descriptor, 7)
            i8 = decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, null)
            i9 = decodeStringElement(descriptor, 9)
            // 1023 is binary 1111111111, one bit for each of the ten elements, because the
            // sequential path always reads them all.
            seen = 1023
        } else {
            // These starting values only make the locals definitely assigned; an element missing
            // from the input keeps its placeholder while its bit in seen stays clear.
            i0 = ""
            i1 = ""
            i2 = ""
            i3 = ""
            i4 = ""
            i5 = null
            i6 = null
            i7 = ""
            i8 = null
            i9 = ""
            seen = 0
            while (true) {
                // decodeElementIndex returns the index of the next key found in the input, in
                // whatever order keys appear, and -1 once the structure has no more elements.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        i0 = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        i1 = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        i2 = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        i3 = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        i4 = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // The current i5 is passed as the previous value; if referral_link appears
                        // twice, the later string replaces the earlier one and bit 0x20 is simply
                        // set again.
                        i5 = decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, i5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        i6 = decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, i6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        i7 = decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        i8 = decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, i8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        i9 = decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example: input holding only ID and title gives seen = 1 or 4 = 5, and the constructor
        // gets empty strings for the other non-null fields and null for i5, i6 and i8.
        MyRequestItemDto(seen, i0, i1, i2, i3, i4, i5, i6, i7, i8, i9)
    }
    /**
     * Writes all ten elements with no default skipping; the nullable fields go through
     * encodeNullableSerializableElement, so a null value is handed to the format as a null rather
     * than left out.
     */
    override fun serialize(encoder: Encoder, value: MyRequestItemDto) {
    encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.id)
    encodeStringElement(descriptor, 1, value.userId)
    encodeStringElement(descriptor, 2, value.title)
    encodeStringElement(descriptor, 3, value.type)
    encodeStringElement(descriptor, 4, value.release)
    encodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, value.referralLink)
    encodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, value.message)
    encodeStringElement(descriptor, 7, value.status)
    encodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, value.coverImage)
    encodeStringElement(descriptor, 9, value.createdAt)
    }
    }
}
