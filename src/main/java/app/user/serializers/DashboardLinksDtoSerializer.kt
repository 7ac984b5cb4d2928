/*
 * Converts DashboardLinksDto to and from any kotlinx.serialization format through a hand-written
 * GeneratedSerializer object. The descriptor lists four optional elements. childSerializers
 * supplies their nullable string serializers in the same index order, and deserialize and
 * serialize both address each element by that index. Decoding records which keys appeared in a
 * bitmask and passes it to the DTO's constructor along with the values. Encoding writes a null
 * field only when the encoder asks for default values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.serializers

import com.lanterex.data.api.user.DashboardLinksDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DashboardLinksDtoSerializer : GeneratedSerializer<DashboardLinksDto> {

    /**
     * Element indices 0 to 3 come from the order of the addElement calls below, and every decode
     * and encode call uses these same indices. The names are the keys in the serialized form, and
     * the count passed in must equal the number of elements added.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.data.api.user.DashboardLinksDto", this, 4).apply {
            addElement("panel_requests", isOptional = true)
            addElement("panel_watchlist", isOptional = true)
            addElement("panel_lists", isOptional = true)
            addElement("panel_comments", isOptional = true)
        }

    /**
     * The descriptor is built with this object and takes its element types from this array, so
     * entry n must serialize element n. Here all four entries are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = StringSerializer.nullable
        return arrayOf(nullable, nullable, nullable, nullable)
    }

    override fun deserialize(decoder: Decoder): DashboardLinksDto {
        val composite = decoder.beginStructure(descriptor)
        // Bitmask of the elements that were present in the input
        var seen1 = 0
        var panelRequests: String? = null
        var panelWatchlist: String? = null
        var panelLists: String? = null
        var panelComments: String? = null
        // When the decoder reports that it reads elements in order, all four are read by index
        // with no loop, and every bit is set at once.
        if (composite.decodeSequentially()) {
            panelRequests = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            panelWatchlist = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            panelLists = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            panelComments = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            seen1 = 0b1111
        } else {
            var decodeIfDone = true
            while (decodeIfDone) {
                // Keys may arrive in any order, and each branch stores its value and sets bit i.
                // For example, input with only panel_lists and panel_comments leaves the first two
                // fields null and seen1 at 0b1100, which is 12. A repeated key decodes again,
                // replacing the value and setting the same bit. The value -1 ends the loop, and
                // any other unlisted index throws.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        panelRequests = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, panelRequests)
                        seen1 = seen1 or (1 shl 0)
                    }
                    1 -> {
                        panelWatchlist = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, panelWatchlist)
                        seen1 = seen1 or (1 shl 1)
                    }
                    2 -> {
                        panelLists = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, panelLists)
                        seen1 = seen1 or (1 shl 2)
                    }
                    3 -> {
                        panelComments = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, panelComments)
                        seen1 = seen1 or (1 shl 3)
                    }
                    -1 -> decodeIfDone = false
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closes the structure only after the last element is read and before the DTO is built.
        composite.endStructure(descriptor)
        return DashboardLinksDto(seen1, panelRequests, panelWatchlist, panelLists, panelComments)
    }

    override fun serialize(encoder: Encoder, value: DashboardLinksDto) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is skipped unless the encoder asks for default values, while a non-null
        // field is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.panelRequests != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.panelRequests)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.panelWatchlist != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.panelWatchlist)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.panelLists != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.panelLists)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.panelComments != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.panelComments)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
