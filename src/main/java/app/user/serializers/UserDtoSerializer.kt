/*
 * Converts UserDto to and from kotlinx.serialization formats by hand through a ten-element
 * descriptor. The descriptor maps properties such as firstName, lastName and mbtiType to the
 * serial names first_name, last_name and mbti_type. serialize always writes userId and writes the
 * other fields only when they differ from empty or null, unless the format asks for defaults.
 * deserialize collects elements in fixed or format-chosen order, marks each arrival in a bitmask,
 * and hands the mask and values to a UserDto constructor. For that reason the descriptor,
 * childSerializers, the locals and the constructor arguments must keep the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.UserDto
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

/**
 * The opt-in and the file-level suppression let this object use kotlinx.serialization's internal
 * descriptor and GeneratedSerializer types.
 */
@OptIn(InternalSerializationApi::class)
object UserDtoSerializer : GeneratedSerializer<UserDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.UserDto", UserDtoSerializer, 10).apply {
            // userId is the only element marked required; every other element may be missing from
            // input.
            addElement("userId", isOptional = false)
            addElement("name", isOptional = true)
            addElement("first_name", isOptional = true)
            addElement("last_name", isOptional = true)
            addElement("city", isOptional = true)
            addElement("phone", isOptional = true)
            addElement("bio", isOptional = true)
            addElement("profileUrl", isOptional = true)
            addElement("mbti_type", isOptional = true)
            addElement("email", isOptional = true)
        }

    /**
     * Entry n serves element n; only profileUrl and mbti_type, at 7 and 8, are nullable, while
     * every other string element is read and written as a plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: UserDto) {
        encoder.beginStructure(descriptor).apply {
            // userId has no skip condition, so it appears in every encoded UserDto, even when its
            // value is 0.
            encodeIntElement(descriptor, 0, value.userId)
            // Each plain string is left out when empty unless defaults are requested; a user with
            // only userId 7 and a name set writes just userId and name.
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") encodeStringElement(descriptor, 1, value.name)
            if (shouldEncodeElementDefault(descriptor, 2) || value.firstName != "") encodeStringElement(descriptor, 2, value.firstName)
            if (shouldEncodeElementDefault(descriptor, 3) || value.lastName != "") encodeStringElement(descriptor, 3, value.lastName)
            if (shouldEncodeElementDefault(descriptor, 4) || value.city != "") encodeStringElement(descriptor, 4, value.city)
            if (shouldEncodeElementDefault(descriptor, 5) || value.phone != "") encodeStringElement(descriptor, 5, value.phone)
            if (shouldEncodeElementDefault(descriptor, 6) || value.bio != "") encodeStringElement(descriptor, 6, value.bio)
            // The two nullable strings are left out when null rather than when empty.
            if (shouldEncodeElementDefault(descriptor, 7) || value.profileUrl != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.profileUrl)
            if (shouldEncodeElementDefault(descriptor, 8) || value.mbtiType != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.mbtiType)
            if (shouldEncodeElementDefault(descriptor, 9) || value.email != "") encodeStringElement(descriptor, 9, value.email)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserDto {
        // Bit n of seen1 marks element n as present in the input.
        var seen1 = 0
        // userId starts at 0 and stays 0 when the input lacks it, leaving bit 0 of seen1 clear.
        var local0: Int = 0
        // The string locals start as null even for elements UserDto holds as non-null, so an
        // omitted name or email reaches the constructor as null with its mask bit clear.
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        decoder.beginStructure(descriptor).apply {
            // In fixed order all ten elements are read in index order with no keys checked,
            // leaving seen1 at 1023.
            if (decodeSequentially()) {
                local0 = decodeIntElement(descriptor, 0)
                seen1 = seen1 or 1
                local1 = decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
                local2 = decodeStringElement(descriptor, 2)
                seen1 = seen1 or 4
                local3 = decodeStringElement(descriptor, 3)
                seen1 = seen1 or 8
                local4 = decodeStringElement(descriptor, 4)
                seen1 = seen1 or 16
                local5 = decodeStringElement(descriptor, 5)
                seen1 = seen1 or 32
                local6 = decodeStringElement(descriptor, 6)
                seen1 = seen1 or 64
                local7 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                seen1 = seen1 or 128
                local8 = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
                seen1 = seen1 or 256
                local9 = decodeStringElement(descriptor, 9)
                seen1 = seen1 or 512
            } else {
                var more = true
                while (more) {
                    // Elements arrive in the order the format reports until DECODE_DONE; a
                    // repeated key overwrites the earlier value, and any index past 9 raises
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> more = false
                        0 -> { local0 = decodeIntElement(descriptor, 0); seen1 = seen1 or 1 }
                        1 -> { local1 = decodeStringElement(descriptor, 1); seen1 = seen1 or 2 }
                        2 -> { local2 = decodeStringElement(descriptor, 2); seen1 = seen1 or 4 }
                        3 -> { local3 = decodeStringElement(descriptor, 3); seen1 = seen1 or 8 }
                        4 -> { local4 = decodeStringElement(descriptor, 4); seen1 = seen1 or 16 }
                        5 -> { local5 = decodeStringElement(descriptor, 5); seen1 = seen1 or 32 }
                        6 -> { local6 = decodeStringElement(descriptor, 6); seen1 = seen1 or 64 }
                        7 -> {
                            // For the nullable strings, the value read so far is passed as the
                            // previous one, while the plain strings are simply read again.
                            local7 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
                            seen1 = seen1 or 128
                        }
                        8 -> {
                            local8 = decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                            seen1 = seen1 or 256
                        }
                        9 -> { local9 = decodeStringElement(descriptor, 9); seen1 = seen1 or 512 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }.endStructure(descriptor)
        // For input holding only userId and email, seen1 is 1 plus 512, giving 513, and name
        // through mbti_type arrive as null.
        return UserDto(
            seen1,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
        )
    }
}
