// The plugin's descriptor and primitive serializers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.LoginRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Generated serializer of the [com.lanterex.data.api.user.LoginRequest] class.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LoginRequestSerializer : GeneratedSerializer<LoginRequest> {
    /**
     * The descriptor lists four elements, and their order sets the indices 0 to 3. Those indices
     * are used by `childSerializers`, `serialize` and both decode paths, so any reordering must be
     * repeated in each of them. Every element is added with the optional flag false, so all four
     * are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.LoginRequest", this, 4)
        .apply {
            addElement("username", false)
            addElement("password", false)
            addElement("token", false)
            addElement("captcha_answer", false)
        }

    /**
     * Returns one serializer per element, in descriptor index order. All four elements are
     * strings, so the same `StringSerializer` fills every slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = StringSerializer
        return arrayOf(serializer, serializer, serializer, serializer)
    }

    /**
     * No element has a default, so all four strings are written every time, in index order.
     */
    override fun serialize(encoder: Encoder, value: LoginRequest): Unit {

        // Each element write goes through this composite encoder, and `endStructure` must close it
        // once the last element is written.
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.username)
        compositeOutput.encodeStringElement(descriptor, 1, value.password)
        compositeOutput.encodeStringElement(descriptor, 2, value.token)
        compositeOutput.encodeStringElement(descriptor, 3, value.captchaAnswer)
        compositeOutput.endStructure(descriptor)

    }
    override fun deserialize(decoder: Decoder): LoginRequest {

                var username: String? = null
                var password: String? = null
                var token: String? = null
                var captchaAnswer: String? = null
                // Bit mask of the elements that were read
                var seen = 0
        val compositeInput = decoder.beginStructure(descriptor)
        // When the decoder reports sequential mode, all elements arrive in descriptor order. Each
        // index can then be read directly, and the mask is set to 15 (binary 1111) without
        // checking each element.
        if (compositeInput.decodeSequentially()) {
            username = compositeInput.decodeStringElement(descriptor, 0)
            password = compositeInput.decodeStringElement(descriptor, 1)
            token = compositeInput.decodeStringElement(descriptor, 2)
            captchaAnswer = compositeInput.decodeStringElement(descriptor, 3)
            seen = 15
        } else {
            // Otherwise the decoder names the next element's index until `DECODE_DONE`. Elements
            // may come in any order, a repeated index overwrites the earlier value, and an index
            // outside 0 to 3 throws `UnknownFieldException`.
            loopy@ while (true){
                when(val i  = compositeInput.decodeElementIndex(descriptor)){
                    CompositeDecoder.DECODE_DONE -> break@loopy
                    0 -> {
                        val username_ = compositeInput.decodeStringElement(descriptor, i)
                        username = username_
                        // Each element sets its own bit: username 1, password 2, token 4 and
                        // captcha_answer 8.
                        seen = seen or 1
                    }
                    1 -> {
                        val password_ = compositeInput.decodeStringElement(descriptor, i)
                        password = password_
                        seen = seen or 2
                    }
                    2 -> {
                        val token_ = compositeInput.decodeStringElement(descriptor, i)
                        token = token_
                        seen = seen or 4
                    }
                    3 -> {
                        val captchaAnswer_ = compositeInput.decodeStringElement(descriptor, i)
                        captchaAnswer = captchaAnswer_
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the required-element check.
        compositeInput.endStructure(descriptor)

        // All four elements are required
        if ((seen and 15) != 15) {
            // For example, if only username and token were read, seen is 1 or 4, which is 5. Since
            // 5 and 15 gives 5, not 15, this throws and reports the elements whose bits are clear,
            // here password and captcha_answer.
            throwMissingFieldException(seen, 15, descriptor)
        }

        // The `!!` operators cannot fail here, because the mask check above proved that every
        // variable was assigned.
        return LoginRequest(
            username  = username!!,
            password  = password!!,
            token  = token!!,
            captchaAnswer  = captchaAnswer!!
        )
    }
}
