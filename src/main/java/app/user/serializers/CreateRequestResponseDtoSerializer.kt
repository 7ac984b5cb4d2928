/*
 * Converts CreateRequestResponseDto to and from any kotlinx.serialization format, using four
 * optional elements: success, msg, request_id and redirect. The descriptor fixes each element's
 * name and index, from 0 to 3, and childSerializers, deserialize and serialize all rely on that
 * order. Decoding fills local variables, records each element read in a bit mask, and hands the
 * mask and the values to the DTO constructor. Encoding skips an element whose value equals the
 * default tested here, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.data.api.user.CreateRequestResponseDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CreateRequestResponseDtoSerializer : GeneratedSerializer<CreateRequestResponseDto> {
    /**
     * Element indices follow addElement order, so request_id is index 2 and sets bit 4 in the
     * decode mask; inserting or reordering an element shifts every later index and mask bit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.CreateRequestResponseDto", this, 4
    ).also { serialDescriptor ->
        serialDescriptor.addElement("success", isOptional = true)
        serialDescriptor.addElement("msg", isOptional = true)
        serialDescriptor.addElement("request_id", isOptional = true)
        serialDescriptor.addElement("redirect", isOptional = true)
    }

    /**
     * Serializers are listed in descriptor order, and the Int and String at indices 2 and 3 are
     * wrapped as nullable to match the nullable request_id and redirect values.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            BooleanSerializer,
            stringSerializer,
            IntSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CreateRequestResponseDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var success = false
        var msg: String? = null
        var requestId: Int? = null
        var redirect: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        var index: Int
        // When the format promises every element in index order, all four are read without asking
        // for indices, and the mask is set to 15, binary 1111, meaning all present.
        if (compositeDecoder.decodeSequentially()) {
            success = compositeDecoder.decodeBooleanElement(descriptor, 0)
            msg = compositeDecoder.decodeStringElement(descriptor, 1)
            // The current value is passed in as the previous value, which formats that merge
            // repeated elements may use.
            requestId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, requestId)
            redirect = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, redirect)
            seen = 15
        } else {
            var done = false
            while (!done) {
                // Otherwise elements arrive in any order and any subset, and a repeated element
                // overwrites the earlier value; a missing one keeps its initial value and leaves
                // its bit clear, so reading only msg and redirect gives 2 or 8 = 10.
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        msg = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        requestId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, requestId)
                        seen = seen or 4
                    }
                    3 -> {
                        redirect = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, redirect)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is passed first to the constructor, ahead of the decoded values.
        return CreateRequestResponseDto(seen, success, msg, requestId, redirect)
    }

    override fun serialize(encoder: Encoder, value: CreateRequestResponseDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults or when its value differs from
        // the default tested here: false, the empty string, or null. For example, success false,
        // msg empty and the other two null write no elements unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.success) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.success)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.msg != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.msg)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.requestId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.requestId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.redirect != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.redirect)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
