/*
 * Encodes and decodes PlayListPagingRoute as a structure with one required string element named
 * "type". The file-level suppressions give access to the internal serializer API and the route's
 * mask-taking constructor. Deserializing reads the element either in sequence or by index,
 * recording in a bitmask whether it arrived. The mask and the value are then handed to that
 * constructor. Serializing writes value.type at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.core.ui.navcontroller.PlayListPagingRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PlayListPagingRouteSerializer : GeneratedSerializer<PlayListPagingRoute> {
    /**
     * The element count of 1 matches the single addElement, and false marks "type" as required
     * rather than optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.PlayListPagingRoute", this, 1).apply { addElement("type", false) }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override fun deserialize(decoder: Decoder): PlayListPagingRoute {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var bitMask0 = 0
        var track1 = null as String?
        if (composite.decodeSequentially()) {
            track1 = composite.decodeStringElement(desc, 0)
            bitMask0 = bitMask0 or 1
        } else {
            var loop = true
            while (loop) {
                val index = composite.decodeElementIndex(desc)
                // -1 is the decoder's done marker, reported once no elements remain.
                if (index == -1) {
                    loop = false
                } else if (index == 0) {
                    track1 = composite.decodeStringElement(desc, 0)
                    // The mask is 1 when "type" was read and stays 0 otherwise, in which case
                    // track1 is still null.
                    bitMask0 = bitMask0 or 1
                } else throw UnknownFieldException(index)
            }
        }
        // endStructure must follow all the reads so that the format can finish the structure it
        // opened.
        composite.endStructure(desc)
        return PlayListPagingRoute(bitMask0, track1)
    }
    override fun serialize(encoder: Encoder, value: PlayListPagingRoute) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.type)
        composite.endStructure(desc)
    }
}
