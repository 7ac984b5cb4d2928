/*
 * Converts PaymentRequestDto to and from any kotlinx.serialization format as a structure of two
 * required Int elements, user_id and plan_id. The descriptor fixes their indices as 0 and 1, and
 * childSerializers lists their serializers in that same order. deserialize and serialize read and
 * write by those indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment

import com.lanterex.data.api.payment.PaymentRequestDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [PaymentRequestDto].
 */
@OptIn(InternalSerializationApi::class)
object PaymentRequestDtoSerializer : GeneratedSerializer<PaymentRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lanterex.data.api.payment.PaymentRequestDto",
            this,
            2
        ).apply {
            addElement("user_id", isOptional = false)
            addElement("plan_id", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): PaymentRequestDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bitmask of decoded elements, with 1 for user_id and 2 for plan_id. Both present gives 3
        // and only plan_id gives 2; the mask is passed to the constructor along with the values.
        var seen = 0
        var userId = 0
        var planId = 0
        // Formats that promise elements in declaration order skip the index lookup and read both
        // values directly.
        if (composite.decodeSequentially()) {
            userId = composite.decodeIntElement(desc, 0)
            seen = seen or 1
            planId = composite.decodeIntElement(desc, 1)
            seen = seen or 2
        } else {
            loop@ while (true) {
                // Elements may arrive in any order, and a repeated key overwrites the earlier
                // value. Any index other than 0 or 1 throws UnknownFieldException.
                when (val i = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        userId = composite.decodeIntElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        planId = composite.decodeIntElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        composite.endStructure(desc)
        return PaymentRequestDto(seen, userId, planId)
    }

    /**
     * Both fields are always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: PaymentRequestDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, value.userId)
        composite.encodeIntElement(desc, 1, value.planId)
        composite.endStructure(desc)
    }
}
