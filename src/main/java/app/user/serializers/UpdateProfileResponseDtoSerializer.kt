/*
 * Converts UpdateProfileResponseDto to and from kotlinx.serialization formats using three
 * elements: a required Boolean success, an optional nullable String message and an optional
 * nullable UserDto user. The user element is delegated to UserDtoSerializer.INSTANCE, both in
 * childSerializers and in every decode and encode call, so that serializer reads and writes the
 * nested structure. Decoding collects the values and a bit mask of the elements met. Encoding
 * skips null optional elements unless defaults are encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.user.serializers

import com.lanterex.data.api.user.UpdateProfileResponseDto
import com.lanterex.data.api.user.UserDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class UpdateProfileResponseDtoSerializer : GeneratedSerializer<UpdateProfileResponseDto> {
    override val descriptor: SerialDescriptor get() = generatedDescriptor

    /**
     * The order matches indices 0, 1 and 2, and the nullable wrappers let message and user hold
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer().nullable,
        UserDtoSerializer.INSTANCE.nullable
    )

    override fun deserialize(decoder: Decoder): UpdateProfileResponseDto {
        val desc = descriptor
        var success: Boolean = false
        var message: String? = null
        // user is null both when the key is absent and when the input holds an explicit null; only
        // the 4 bit of seen tells these two cases apart.
        var user: UserDto? = null
        // Bit mask of the elements present in the input
        var seen = 0
        val c = decoder.beginStructure(desc)
        if (c.decodeSequentially()) {
            success = c.decodeBooleanElement(desc, 0)
            message = c.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            user = c.decodeNullableSerializableElement(desc, 2, UserDtoSerializer.INSTANCE, null)
            // All three bits are set: 1 or 2 or 4 = 7.
            seen = 7
        } else {
            while (true) {
                // -1 ends the loop, and any index beyond 2 throws UnknownFieldException.
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        success = c.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        message = c.decodeNullableSerializableElement(desc, 1, String.serializer(), message)
                        seen = seen or 2
                    }
                    2 -> {
                        // The user decoded so far is passed as the previous value, so a repeated
                        // user key gives the decoder the earlier object.
                        user = c.decodeNullableSerializableElement(desc, 2, UserDtoSerializer.INSTANCE, user)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // A response with only success and user decoded yields seen = 1 or 4 = 5.
        return UpdateProfileResponseDto(seen, success, message, user)
    }

    override fun serialize(encoder: Encoder, value: UpdateProfileResponseDto) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeBooleanElement(desc, 0, value.success)
        if (c.shouldEncodeElementDefault(desc, 1) || value.message != null) {
            c.encodeNullableSerializableElement(desc, 1, String.serializer(), value.message)
        }
        // A null user is left out of the output unless the format encodes defaults; a non-null
        // user is written through UserDtoSerializer.
        if (c.shouldEncodeElementDefault(desc, 2) || value.user != null) {
            c.encodeNullableSerializableElement(desc, 2, UserDtoSerializer.INSTANCE, value.user)
        }
        c.endStructure(desc)
    }

    companion object {
        val INSTANCE = UpdateProfileResponseDtoSerializer()
        private val generatedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.UpdateProfileResponseDto", INSTANCE, 3).apply {
                addElement("success", false)
                addElement("message", true)
                addElement("user", true)
            }
    }
}
