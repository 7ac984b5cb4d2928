// The plugin's descriptor and primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.LoginResponse
import com.lanterex.data.api.user.UserDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Generated serializer of the [com.lanterex.data.api.user.LoginResponse] class.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {
    /**
     * Success and message are required. Session_token, user and rest_nonce are flagged optional,
     * so input may leave them out and `deserialize` fills in their fallbacks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.LoginResponse", this, 5)
        .apply {
            addElement("success", false)
            addElement("message", false)
            addElement("session_token", true)
            addElement("user", true)
            addElement("rest_nonce", true)
        }

    /**
     * The array is in index order: Boolean, String, String, nullable UserDto and nullable String.
     * Session_token uses a non-nullable String even though the element is optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = StringSerializer
        val nullable = UserDtoSerializer.nullable
        val nullable1 = serializer.nullable
        return arrayOf(BooleanSerializer, serializer, serializer, nullable, nullable1)
    }

    override fun serialize(encoder: Encoder, value: LoginResponse): Unit {

        val compositeOutput = encoder.beginStructure(descriptor)
        // Success and message have no default, so they are always written.
        compositeOutput.encodeBooleanElement(descriptor, 0, value.success)

        compositeOutput.encodeStringElement(descriptor, 1, value.message)

        // Optional elements are written only when they differ from their defaults
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.sessionToken != "" ) {
                        // An empty string counts as this element's default. For example, a
                        // response with sessionToken "" omits session_token unless the encoder
                        // asks for defaults to be encoded.
                        compositeOutput.encodeStringElement(descriptor, 2, value.sessionToken)
                    }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.user != null ) {
                        // A null user is skipped unless defaults are encoded. When it is forced
                        // out, the nullable path writes an explicit null.
                        compositeOutput.encodeNullableSerializableElement(descriptor, 3, UserDtoSerializer, value.user)
                    }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.restNonce != null ) {
                        // Rest_nonce follows the same rule as user: it is omitted when null,
                        // unless defaults are encoded.
                        compositeOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.restNonce)
                    }
        compositeOutput.endStructure(descriptor)

    }
    override fun deserialize(decoder: Decoder): LoginResponse {

                var success: Boolean? = null
                var message: String? = null
                var sessionToken: String? = null
                var user: UserDto? = null
                var restNonce: String? = null
                // Bit mask of the elements that were read
                var seen = 0
        val compositeInput = decoder.beginStructure(descriptor)
        // The sequential path reads all five elements, including the optional ones, and sets the
        // mask to 31 (binary 11111).
        if (compositeInput.decodeSequentially()) {
            success = compositeInput.decodeBooleanElement(descriptor, 0)
            message = compositeInput.decodeStringElement(descriptor, 1)
            sessionToken = compositeInput.decodeStringElement(descriptor, 2)
            // No earlier value exists on this path, so null is passed as the previous value.
            user = compositeInput.decodeNullableSerializableElement(descriptor, 3, UserDtoSerializer, null)
            restNonce = compositeInput.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            seen = 31
        } else {
            loopy@ while (true){
                when(val i  = compositeInput.decodeElementIndex(descriptor)){
                    CompositeDecoder.DECODE_DONE -> break@loopy
                    0 -> {
                        val success_ = compositeInput.decodeBooleanElement(descriptor, i)
                        success = success_
                        seen = seen or 1
                    }
                    1 -> {
                        val message_ = compositeInput.decodeStringElement(descriptor, i)
                        message = message_
                        seen = seen or 2
                    }
                    2 -> {
                        val sessionToken_ = compositeInput.decodeStringElement(descriptor, i)
                        sessionToken = sessionToken_
                        seen = seen or 4
                    }
                    3 -> {
                        // The current user is passed as the previous value, so a repeated element
                        // can be combined with the earlier one if the decoder supports merging.
                        val user_ = compositeInput.decodeNullableSerializableElement(descriptor, i, UserDtoSerializer, user)
                        user = user_
                        seen = seen or 8
                    }
                    4 -> {
                        val restNonce_ = compositeInput.decodeNullableSerializableElement(descriptor, i, StringSerializer, restNonce)
                        restNonce = restNonce_
                        // The value 0x10 is 16, the bit for rest_nonce. Bits 4, 8 and 16 are
                        // recorded but never checked, because those elements are optional.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        compositeInput.endStructure(descriptor)

        // "success" and "message" are required
        if ((seen and 3) != 3) {
            // For example, input with only success and session_token gives seen = 1 or 4, which is
            // 5. Since 5 and 3 gives 1, not 3, this throws and reports message as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // An absent session_token becomes "", the same value `serialize` treats as default and
        // skips. An absent user or rest_nonce stays null.
        return LoginResponse(
            success  = success!!,
            message  = message!!,
            sessionToken  = sessionToken ?: "",
            user  = user ?: null,
                    restNonce = restNonce ?: null)

    }
}
