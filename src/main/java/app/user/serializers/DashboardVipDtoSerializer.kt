/*
 * Converts DashboardVipDto to and from a kotlinx.serialization structure of four optional
 * elements: two booleans, access and status, a nullable string expire and a nullable Int
 * expire_percent. The descriptor's element order fixes the indices shared by childSerializers,
 * serialize and deserialize. serialize skips a false boolean or a null value unless the format
 * asks for defaults. deserialize gathers the values plus a bit mask of the elements it read, and
 * passes both to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.DashboardVipDto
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
internal object DashboardVipDtoSerializer : GeneratedSerializer<DashboardVipDto> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.lanterex.data.api.user.DashboardVipDto",
        this,
        4
    ) {
        init {
            addElement("access", true)
            addElement("status", true)
            addElement("expire", true)
            addElement("expire_percent", true)
        }
    }

    /**
     * access and status use the plain Boolean serializer, not a nullable one, and are read and
     * written with the Boolean element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: DashboardVipDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // false is treated as the value to leave out. With access = false, status = true and
        // defaults not requested, only status is written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.access) {
            output.encodeBooleanElement(desc, 0, value.access)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.status) {
            output.encodeBooleanElement(desc, 1, value.status)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.expire != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.expire)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.expirePercent != null) {
            // expirePercent uses Int.serializer through the nullable element call, so a null value
            // is skipped the same way as expire.
            output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.expirePercent)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): DashboardVipDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Both booleans start false, so an absent key yields false with its mask bit clear.
        var access = false
        var status = false
        var expire: String? = null
        var expirePercent: Int? = null
        // One bit per element that was read
        var flags = 0
        // Sequential decoding reads all four elements in order and ends with flags 15.
        if (input.decodeSequentially()) {
            access = input.decodeBooleanElement(desc, 0)
            flags = flags or 1
            status = input.decodeBooleanElement(desc, 1)
            flags = flags or 2
            expire = input.decodeNullableSerializableElement(desc, 2, String.serializer(), null)
            flags = flags or 4
            expirePercent = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), null)
            flags = flags or 8
        } else {
            while (true) {
                // Input holding only expire and expire_percent sets bits 4 and 8, giving flags 12,
                // while access and status stay false. Any unknown index throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        access = input.decodeBooleanElement(desc, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        status = input.decodeBooleanElement(desc, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        expire = input.decodeNullableSerializableElement(desc, 2, String.serializer(), expire)
                        flags = flags or 4
                    }
                    3 -> {
                        expirePercent = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), expirePercent)
                        flags = flags or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // The mask comes first, then the values in element index order.
        return DashboardVipDto(
            flags,
            access,
            status,
            expire,
            expirePercent
        )
    }
}
