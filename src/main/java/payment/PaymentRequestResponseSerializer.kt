/*
 * Converts PaymentRequestResponse to and from kotlinx.serialization formats as four elements: a
 * required Boolean success and the optional nullable strings error_code, url and authority.
 * deserialize records which elements it actually read in a bitmask passed to the constructor.
 * serialize drops null optional fields unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment

import com.lanterex.data.api.payment.PaymentRequestResponse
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
 * Serializer for [PaymentRequestResponse].
 */
@OptIn(InternalSerializationApi::class)
object PaymentRequestResponseSerializer : GeneratedSerializer<PaymentRequestResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanterex.data.api.payment.PaymentRequestResponse",
            this,
            4
        ).apply {
            addElement("success", isOptional = false)
            // Marked optional so input may omit them; a missing one stays null in deserialize.
            addElement("error_code", isOptional = true)
            addElement("url", isOptional = true)
            addElement("authority", isOptional = true)
        }

    /**
     * The order must match the element indices: Boolean at 0, then three nullable String
     * serializers at 1 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val strOptional = String.Companion.serializer().nullable
        val strOptional2 = String.Companion.serializer().nullable
        val strOptional3 = String.Companion.serializer().nullable
        return arrayOf(
            Boolean.serializer(),
            strOptional,
            strOptional2,
            strOptional3,
        )
    }

    override fun deserialize(decoder: Decoder): PaymentRequestResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bits 1, 2, 4 and 8 mark success, error_code, url and authority. A body with only success
        // and url gives seen 5 (1 plus 4).
        var seen = 0
        var success = false
        var errorCode: String? = null
        var url: String? = null
        var authority: String? = null
        if (composite.decodeSequentially()) {
            success = composite.decodeBooleanElement(desc, 0)
            seen = seen or 1
            // The sequential path reads all four elements in order and passes null as the previous
            // value.
            errorCode = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            seen = seen or 2
            url = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            seen = seen or 4
            authority = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), null)
            seen = seen or 8
        } else {
            loop@ while (true) {
                // On the keyed path, unknown indices throw UnknownFieldException, and a repeated
                // key decodes again with the earlier value passed as the previous one.
                when (val i = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        success = composite.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        errorCode = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), errorCode)
                        seen = seen or 2
                    }
                    2 -> {
                        url = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), url)
                        seen = seen or 4
                    }
                    3 -> {
                        authority = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), authority)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(desc)
        // Fields never seen keep their initial values, false or null, and are passed along with
        // seen.
        return PaymentRequestResponse(seen, success, errorCode, url, authority)
    }

    /**
     * success is always written first; the three optional strings follow in index order.
     */
    override fun serialize(encoder: Encoder, value: PaymentRequestResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val success = value.success
        val authority = value.authority
        val url = value.url
        val errorCode = value.errorCode
        output.encodeBooleanElement(desc, 0, success)
        // An optional string is written when it is non-null, or when the encoder says defaults
        // should be encoded, for example Json with encodeDefaults on. Otherwise a null field is
        // left out of the output.
        if (output.shouldEncodeElementDefault(desc, 1) || errorCode != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), errorCode)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || url != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), url)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || authority != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), authority)
        }
        output.endStructure(desc)
    }
}
