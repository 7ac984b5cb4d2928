/*
 * Converts UpdateItemsResponseDto to and from kotlinx.serialization encoders and decoders as a
 * six-element structure in which success, list_id and owner_id are required and items, count and
 * message are optional. The descriptor assigns names and indices, childSerializers lists one
 * serializer per index in the same order, and both deserialize and serialize rely on those
 * indices. Decoding collects values together with a bit mask of the elements present and hands
 * both to the UpdateItemsResponseDto constructor. Encoding always writes the three required
 * elements, but writes an optional one only when it differs from its default or when the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.UpdateItemsResponseDto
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
object UpdateItemsResponseDtoSerializer :
    GeneratedSerializer<UpdateItemsResponseDto> {
    /**
     * The true flag on items, count and message marks those elements as optional, which is why
     * serialize may omit them; indices run 0 to 5 in the order added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.UpdateItemsResponseDto", this, 6).apply {
        addElement("success", false)
        addElement("list_id", false)
        addElement("owner_id", false)
        addElement("items", true)
        addElement("count", true)
        addElement("message", true)
    }

    /**
     * Index 5 uses the nullable String serializer, so message can be an explicit null, whereas
     * count at index 4 is a plain Int that cannot be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Int.serializer(),
        Int.serializer(),
        UpdateItemsResponseDto.childSerializers[3].value,
        Int.serializer(),
        String.serializer().nullable
    )

    /**
     * Results start at false, 0 and null, so an optional element that never appears keeps one of
     * these values and its bit stays clear for the constructor to act on.
     */
    override fun deserialize(decoder: Decoder): UpdateItemsResponseDto {
        val descriptor = descriptor
        var result0 = false
        var result1 = 0
        var result2 = 0
        var result3: List<*>? = null
        var result4 = 0
        var result5: String? = null
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            val inp = this
            // In sequential mode every element, including the optional ones, arrives in index
            // order, so all six are read and the mask becomes 0b11_1111, which is 63.
            if (inp.decodeSequentially()) {
                result0 = inp.decodeBooleanElement(descriptor, 0)
                result1 = inp.decodeIntElement(descriptor, 1)
                result2 = inp.decodeIntElement(descriptor, 2)
                result3 =
                    inp.decodeSerializableElement(descriptor, 3,
                        UpdateItemsResponseDto.childSerializers[3].value as DeserializationStrategy<List<*>>, null)
                result4 = inp.decodeIntElement(descriptor, 4)
                result5 =
                    inp.decodeNullableSerializableElement(descriptor, 5,
                        String.serializer(), null)
                bitMask0 = 0b11_1111
            } else {
                var done = false
                while (!done) {
                    // Each matched index sets its own bit; -1 ends decoding and any other unlisted
                    // index throws UnknownFieldException. Input with only success, list_id and
                    // message, for example, gives 0b10_0011, which is 35.
                    when (val idx = inp.decodeElementIndex(descriptor)) {
                        0 -> {
                            result0 = inp.decodeBooleanElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0b1
                        }
                        1 -> {
                            result1 = inp.decodeIntElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0b10
                        }
                        2 -> {
                            result2 = inp.decodeIntElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0b100
                        }
                        3 -> {
                            // The current result3 is passed as the previous value so that a
                            // repeated items key can extend the list already read.
                            result3 =
                                inp.decodeSerializableElement(descriptor, 3,
                                    UpdateItemsResponseDto.childSerializers[3].value as DeserializationStrategy<List<*>>, result3)
                            bitMask0 = bitMask0 or 0b1000
                        }
                        4 -> {
                            result4 = inp.decodeIntElement(descriptor, 4)
                            bitMask0 = bitMask0 or 0b1_0000
                        }
                        5 -> {
                            // The nullable decode accepts an explicit null for message; the bit is
                            // set either way, so an explicit null and an absent key give different
                            // masks.
                            result5 =
                                inp.decodeNullableSerializableElement(descriptor, 5,
                                    String.serializer(), result5)
                            bitMask0 = bitMask0 or 0b10_0000
                        }
                        -1 -> {
                            done = true
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Closes the structure after both the sequential and the indexed path.
            inp.endStructure(descriptor)
        }
        // bitMask0 tells the constructor which elements were read
        return UpdateItemsResponseDto(bitMask0, result0, result1, result2, result3, result4, result5)
    }

    /**
     * Required elements 0 to 2 are written unconditionally; each optional element passes through
     * its own default check below.
     */
    override fun serialize(encoder: Encoder, `value`: UpdateItemsResponseDto) {
        val target = value
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            encodeBooleanElement(descriptor, 0, target.success)
            encodeIntElement(descriptor, 1, target.listId)
            encodeIntElement(descriptor, 2, target.ownerId)
            // items is skipped when it equals an empty list, unless shouldEncodeElementDefault
            // reports that the format wants default values written.
            if (shouldEncodeElementDefault(descriptor, 3) || target.items !=
                    emptyList<Any?>()) {
                encodeSerializableElement(descriptor, 3,
                    UpdateItemsResponseDto.childSerializers[3].value as SerializationStrategy<List<*>>, target.items)
            }
            // count is omitted when it is 0 unless the format asks for defaults, so a decoder that
            // reads the output may see no count element at all.
            if (shouldEncodeElementDefault(descriptor, 4) || target.count != 0) {
                encodeIntElement(descriptor, 4, target.count)
            }
            // message is written only when it is non-null or defaults are requested, so a null
            // message usually yields no message key rather than an explicit null.
            if (shouldEncodeElementDefault(descriptor, 5) || target.message != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(),
                    target.message)
            }
            endStructure(descriptor)
        }
    }
}
