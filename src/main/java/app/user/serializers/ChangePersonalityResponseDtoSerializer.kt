// Like plugin-generated code, these serializers use kotlinx.serialization's @PublishedApi internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.ChangePersonalityDataDto
import com.lanterex.data.api.user.ChangePersonalityResponseDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Handles ChangePersonalityResponseDto, whose third element nests a ChangePersonalityDataDto. That
 * element is decoded and encoded through ChangePersonalityDataDtoSerializer, so any change to that
 * serializer also changes the "data" part of this one.
 */
object ChangePersonalityResponseDtoSerializer : GeneratedSerializer<ChangePersonalityResponseDto> {
    /**
     * "success" is required, while "msg" and "data" are optional and may be missing from the
     * input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.ChangePersonalityResponseDto", this, 3).also {
            it.addElement("success", false)
            it.addElement("msg", true)
            it.addElement("data", true)
        }

    /**
     * The index order matches the descriptor: a Boolean, a nullable string, and the nested
     * serializer. The nested serializer is wrapped as nullable because "data" may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer.nullable,
            ChangePersonalityDataDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ChangePersonalityResponseDto {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var success = false
        var msg: String? = null
        var data: ChangePersonalityDataDto? = null
        // Bit mask of the elements read from the input
        var seen = 0
        val decodeSequentially = compositeDecoder.decodeSequentially()
        // In sequential mode all three elements arrive in order, so seen becomes 1+2+4 = 7.
        if (decodeSequentially) {
            success = compositeDecoder.decodeBooleanElement(descriptor, 0)
            msg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, msg)
            // The nested object is read through its own serializer, which opens and closes its own
            // structure inside this one.
            data =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ChangePersonalityDataDtoSerializer, data)
            seen = 7
        } else {
            // In keyed mode, a response carrying only "success" and "msg" leaves data null and
            // seen at 1 or 2 = 3.
            while (true) {
                // Unknown indices raise UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        msg = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, msg)
                        seen = seen or 2
                    }
                    2 -> {
                        data = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ChangePersonalityDataDtoSerializer,
                            data
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This structure is closed only after the nested "data" structure, if present, has been
        // read completely.
        compositeDecoder.endStructure(descriptor)
        // The mask is passed first, followed by the values in element order.
        return ChangePersonalityResponseDto(seen, success, msg, data)
    }

    override fun serialize(encoder: Encoder, value: ChangePersonalityResponseDto) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // "success" is always written; the two optional elements follow the null rule below.
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.success)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.msg != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.msg)
        }
        // A null "data" is left out unless the encoder wants defaults written. A non-null one is
        // written as a nested structure by ChangePersonalityDataDtoSerializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.data != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ChangePersonalityDataDtoSerializer, value.data)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the inherited default for a type without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

}
