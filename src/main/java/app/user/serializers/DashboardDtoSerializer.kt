/*
 * Converts DashboardDto to and from any kotlinx.serialization format by hand, using a six-element
 * descriptor whose indices drive both directions. serialize writes success and the five nested
 * DTOs through their own serializers, leaving out values at their defaults. deserialize reads the
 * same indices in fixed or format-chosen order and records each arrival in a bitmask. The mask and
 * the decoded values go straight to a DashboardDto constructor, so the descriptor order, the
 * childSerializers order, the locals and the constructor arguments must all stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.DashboardCountsDto
import com.lanterex.data.api.user.DashboardDto
import com.lanterex.data.api.user.DashboardLinksDto
import com.lanterex.data.api.user.DashboardMetaDto
import com.lanterex.data.api.user.DashboardUserDto
import com.lanterex.data.api.user.DashboardVipDto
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
object DashboardDtoSerializer : GeneratedSerializer<DashboardDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.DashboardDto", DashboardDtoSerializer, 6).apply {
            // Element indices 0 to 5 follow the order of these calls, and every element is
            // optional, so any of them may be absent from input.
            addElement("success", isOptional = true)
            addElement("user", isOptional = true)
            addElement("counts", isOptional = true)
            addElement("vip", isOptional = true)
            addElement("meta", isOptional = true)
            addElement("links", isOptional = true)
        }

    /**
     * Entry n must be the serializer for element n; the nested serializers are wrapped as nullable
     * because those fields can hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        DashboardUserDtoSerializer.nullable,
        DashboardCountsDtoSerializer.nullable,
        DashboardVipDtoSerializer.nullable,
        DashboardMetaDtoSerializer.nullable,
        DashboardLinksDtoSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: DashboardDto) {
        encoder.beginStructure(descriptor).apply {
            // success is written only when false, or when the format asks for defaults, so a true
            // value is normally left out of the output.
            if (shouldEncodeElementDefault(descriptor, 0) || !value.success) encodeBooleanElement(descriptor, 0, value.success)
            // Each nested DTO is written only when non-null unless defaults are requested; a
            // dashboard with success true and only user set writes just the user element.
            if (shouldEncodeElementDefault(descriptor, 1) || value.user != null) encodeNullableSerializableElement(descriptor, 1, DashboardUserDtoSerializer, value.user)
            if (shouldEncodeElementDefault(descriptor, 2) || value.counts != null) encodeNullableSerializableElement(descriptor, 2, DashboardCountsDtoSerializer, value.counts)
            if (shouldEncodeElementDefault(descriptor, 3) || value.vip != null) encodeNullableSerializableElement(descriptor, 3, DashboardVipDtoSerializer, value.vip)
            if (shouldEncodeElementDefault(descriptor, 4) || value.meta != null) encodeNullableSerializableElement(descriptor, 4, DashboardMetaDtoSerializer, value.meta)
            if (shouldEncodeElementDefault(descriptor, 5) || value.links != null) encodeNullableSerializableElement(descriptor, 5, DashboardLinksDtoSerializer, value.links)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DashboardDto {
        // Bit n of seen1 marks element n as present in the input.
        var seen1 = 0
        // These starting values reach the constructor for any element the input omits, and the
        // matching mask bit stays clear.
        var local0: Boolean = false
        var local1: DashboardUserDto? = null
        var local2: DashboardCountsDto? = null
        var local3: DashboardVipDto? = null
        var local4: DashboardMetaDto? = null
        var local5: DashboardLinksDto? = null
        decoder.beginStructure(descriptor).apply {
            // In fixed order every element is read once in index order, so seen1 always ends at
            // 63.
            if (decodeSequentially()) {
                local0 = decodeBooleanElement(descriptor, 0)
                seen1 = seen1 or 1
                local1 = decodeNullableSerializableElement(descriptor, 1, DashboardUserDtoSerializer, null)
                seen1 = seen1 or 2
                local2 = decodeNullableSerializableElement(descriptor, 2, DashboardCountsDtoSerializer, null)
                seen1 = seen1 or 4
                local3 = decodeNullableSerializableElement(descriptor, 3, DashboardVipDtoSerializer, null)
                seen1 = seen1 or 8
                local4 = decodeNullableSerializableElement(descriptor, 4, DashboardMetaDtoSerializer, null)
                seen1 = seen1 or 16
                local5 = decodeNullableSerializableElement(descriptor, 5, DashboardLinksDtoSerializer, null)
                seen1 = seen1 or 32
            } else {
                // Otherwise the format names each element as it comes, until DECODE_DONE; an index
                // outside 0 to 5 raises UnknownFieldException.
                var more = true
                while (more) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> more = false
                        0 -> { local0 = decodeBooleanElement(descriptor, 0); seen1 = seen1 or 1 }
                        // The current value is passed as the previous one; if a key repeats, the
                        // later reading replaces the earlier and the bit stays set.
                        1 -> { local1 = decodeNullableSerializableElement(descriptor, 1, DashboardUserDtoSerializer, local1); seen1 = seen1 or 2 }
                        2 -> { local2 = decodeNullableSerializableElement(descriptor, 2, DashboardCountsDtoSerializer, local2); seen1 = seen1 or 4 }
                        3 -> { local3 = decodeNullableSerializableElement(descriptor, 3, DashboardVipDtoSerializer, local3); seen1 = seen1 or 8 }
                        4 -> { local4 = decodeNullableSerializableElement(descriptor, 4, DashboardMetaDtoSerializer, local4); seen1 = seen1 or 16 }
                        5 -> { local5 = decodeNullableSerializableElement(descriptor, 5, DashboardLinksDtoSerializer, local5); seen1 = seen1 or 32 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }.endStructure(descriptor)
        // For input holding only counts and links, seen1 is 4 plus 32, giving 36, and the other
        // locals keep their starting values.
        return DashboardDto(
            seen1,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
        )
    }
}
