/*
 * Converts PlanDto to and from an eight-element structure in which id and name are flagged as
 * required and the other six as optional. Decoding starts every local at 0 or the empty string and
 * overwrites the ones present in the input. It records those present elements in a bit mask that
 * goes to the constructor. Encoding always writes id and name, but writes each optional element
 * only when its value differs from 0 or the empty string, or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.PlanDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlanDtoSerializer : GeneratedSerializer<PlanDto> {
    /**
     * The second argument of addElement is the optional flag: false for id and name, true for time
     * through created_at. The count 8 has to equal the number of elements added.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.PlanDto", this, 8).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("time", true)
            addElement("price", true)
            addElement("discount_price", true)
            addElement("special", true)
            addElement("icon", true)
            addElement("created_at", true)
        }
    /**
     * Serializer types follow index order: integers at 0 and 2 to 5, strings at 1, 6 and 7, and
     * none of them nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer)
    override fun deserialize(decoder: Decoder): PlanDto = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements that were present in the input
        var seen = 0
        var i0: Int
        var i1: String
        var i2: Int
        var i3: Int
        var i4: Int
        var i5: Int
        var i6: String
        var i7: String
        // On the sequential path every element is read and seen becomes 255, binary 11111111,
        // which sets all eight bits.
        if (decodeSequentially()) {
            i0 = decodeIntElement(descriptor, 0)
            i1 = decodeStringElement(descriptor, 1)
            i2 = decodeIntElement(descriptor, 2)
            i3 = decodeIntElement(descriptor, 3)
            i4 = decodeIntElement(descriptor, 4)
            i5 = decodeIntElement(descriptor, 5)
            i6 = decodeStringElement(descriptor, 6)
            i7 = decodeStringElement(descriptor, 7)
            seen = 255
        } else {
            // Unlike the other branch, seen needs no reset here because it already starts at 0
            // where it is declared.
            i0 = 0
            i1 = ""
            i2 = 0
            i3 = 0
            i4 = 0
            i5 = 0
            i6 = ""
            i7 = ""
            while (true) {
                // Example: input with only id, name and price leaves the other five locals at 0 or
                // empty and gives seen = 1 or 2 or 8 = 11.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        i0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        i1 = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        i2 = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        i3 = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        i4 = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        i5 = decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        i6 = decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        i7 = decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The constructor receives both the mask and the values, so a price of 0 read from the
        // input and a missing price differ only in bit 8.
        PlanDto(seen, i0, i1, i2, i3, i4, i5, i6, i7)
    }
    override fun serialize(encoder: Encoder, value: PlanDto) {
    encoder.encodeStructure(descriptor) {
    // id and name have no skip check and are written on every call.
    encodeIntElement(descriptor, 0, value.id)
    encodeStringElement(descriptor, 1, value.name)
    // shouldEncodeElementDefault is true when the format is set to write defaults, as with Json
    // encodeDefaults. Otherwise, for example, time = 30 is written while price = 0 is skipped and
    // its key is absent from the output.
    if (shouldEncodeElementDefault(descriptor, 2) || value.time != 0) encodeIntElement(descriptor, 2, value.time)
    if (shouldEncodeElementDefault(descriptor, 3) || value.price != 0) encodeIntElement(descriptor, 3, value.price)
    if (shouldEncodeElementDefault(descriptor, 4) || value.discountPrice != 0) encodeIntElement(descriptor, 4, value.discountPrice)
    if (shouldEncodeElementDefault(descriptor, 5) || value.special != 0) encodeIntElement(descriptor, 5, value.special)
    // The string elements follow the same rule with the empty string as the skipped value, so an
    // empty icon is left out unless defaults are requested.
    if (shouldEncodeElementDefault(descriptor, 6) || value.icon != "") encodeStringElement(descriptor, 6, value.icon)
    if (shouldEncodeElementDefault(descriptor, 7) || value.createdAt != "") encodeStringElement(descriptor, 7, value.createdAt)
    }
    }
}
