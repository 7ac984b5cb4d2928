/*
 * Converts DashboardUserDto to and from a kotlinx.serialization structure of five elements: a
 * required Int id followed by four optional nullable strings, display_name, email, avatar and ip.
 * The element indices set in the descriptor tie childSerializers, serialize and deserialize
 * together. serialize always writes id and skips null strings unless the format asks for defaults.
 * deserialize fills locals, either in fixed order or by index, and records each element it reads
 * as a bit in a mask that goes to the constructor with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.DashboardUserDto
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
internal object DashboardUserDtoSerializer : GeneratedSerializer<DashboardUserDto> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.DashboardUserDto",
        this,
        5
    ) {
        init {
            // id is the only element not marked optional; the other four may be absent from the
            // input.
            addElement("id", false)
            addElement("display_name", true)
            addElement("email", true)
            addElement("avatar", true)
            addElement("ip", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: DashboardUserDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // id has no null or default check, so every encoded user carries it.
        output.encodeIntElement(desc, 0, value.id)
        // Null strings are skipped unless shouldEncodeElementDefault says otherwise. With id = 5,
        // email set and the rest null, the output holds only id and email.
        if (output.shouldEncodeElementDefault(desc, 1) || value.displayName != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.displayName)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.email != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.email)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.avatar != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.avatar)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.ip != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.ip)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): DashboardUserDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // id starts at 0 and keeps that value if the input has no id key. Its mask bit then stays
        // clear, so the mask is the only way to tell a missing id from a real 0.
        var id = 0
        var displayName: String? = null
        var email: String? = null
        var avatar: String? = null
        var ip: String? = null
        // One bit per element that was read
        var flags = 0
        // In sequential mode all five elements arrive in order, and flags ends at 31, the sum of
        // bits 1, 2, 4, 8 and 16.
        if (input.decodeSequentially()) {
            id = input.decodeIntElement(desc, 0)
            flags = flags or 1
            displayName = input.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            flags = flags or 2
            email = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            flags = flags or 4
            avatar = input.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
            flags = flags or 8
            ip = input.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            flags = flags or 16
        } else {
            while (true) {
                // Each index sets bit 1 shl index, so avatar (3) sets 8 and ip (4) sets 16. Input
                // with only id and ip gives flags 17. Any other index throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = input.decodeIntElement(desc, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        // Passing the current value as the previous one lets a repeated key
                        // overwrite it without clearing its bit.
                        displayName = input.decodeNullableSerializableElement(desc, 1, String.serializer(), displayName)
                        flags = flags or 2
                    }
                    2 -> {
                        email = input.decodeNullableSerializableElement(desc, 2, String.serializer(), email)
                        flags = flags or 4
                    }
                    3 -> {
                        avatar = input.decodeNullableSerializableElement(desc, 3, String.serializer(), avatar)
                        flags = flags or 8
                    }
                    4 -> {
                        ip = input.decodeNullableSerializableElement(desc, 4, String.serializer(), ip)
                        flags = flags or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // The mask comes first, then the values in element index order. Four of these arguments
        // share the type String?, so swapping them would assign values to the wrong fields without
        // any compile error.
        return DashboardUserDto(
            flags,
            id,
            displayName,
            email,
            avatar,
            ip
        )
    }
}
