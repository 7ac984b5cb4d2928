/*
 * Converts DashboardMetaDto to and from any kotlinx.serialization format as a structure of three
 * optional nullable strings: registered_at, last_login_at and personality_type. The descriptor
 * fixes each key's index, and childSerializers, serialize and deserialize all rely on those same
 * indices. serialize writes only non-null values unless the format asks for defaults. deserialize
 * reads into locals, either in fixed order or by index, and records each element it reads as one
 * bit in a mask that goes to the constructor with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.DashboardMetaDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DashboardMetaDtoSerializer : GeneratedSerializer<DashboardMetaDto> {
    /**
     * Element indices follow the addElement order, so 0, 1 and 2 must match the order in
     * childSerializers and the indices used below. The count 3 must equal the number of addElement
     * calls, and the true flag marks every key optional.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.DashboardMetaDto",
        this,
        3
    ) {
        init {
            addElement("registered_at", true)
            addElement("last_login_at", true)
            addElement("personality_type", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: DashboardMetaDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // A null field is left out unless the format wants defaults encoded. For example,
        // registeredAt = null with lastLoginAt = "x" writes only last_login_at.
        if (output.shouldEncodeElementDefault(desc, 0) || value.registeredAt != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.registeredAt)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.lastLoginAt != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.lastLoginAt)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.personalityType != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.personalityType)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): DashboardMetaDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var registeredAt: String? = null
        var lastLoginAt: String? = null
        var personalityType: String? = null
        // One bit per element that was read
        var flags = 0
        // In sequential mode the format supplies all three elements in index order, so each is
        // read once and flags ends at 7.
        if (input.decodeSequentially()) {
            registeredAt = input.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            flags = flags or 1
            lastLoginAt = input.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            flags = flags or 2
            personalityType = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            flags = flags or 4
        } else {
            while (true) {
                // Otherwise keys come in any order until DECODE_DONE. Input holding only
                // last_login_at gives index 1 and flags 2, and the other two stay null. Any index
                // outside 0 to 2 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value read so far is passed as the previous value. A repeated key
                        // sets the local again, and its bit stays set.
                        registeredAt = input.decodeNullableSerializableElement(desc, 0, String.serializer(), registeredAt)
                        flags = flags or 1
                    }
                    1 -> {
                        lastLoginAt = input.decodeNullableSerializableElement(desc, 1, String.serializer(), lastLoginAt)
                        flags = flags or 2
                    }
                    2 -> {
                        personalityType = input.decodeNullableSerializableElement(desc, 2, String.serializer(), personalityType)
                        flags = flags or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure and must run after the last element has
        // been read.
        input.endStructure(desc)
        // The mask comes first, then the values in index order.
        return DashboardMetaDto(
            flags,
            registeredAt,
            lastLoginAt,
            personalityType
        )
    }
}
