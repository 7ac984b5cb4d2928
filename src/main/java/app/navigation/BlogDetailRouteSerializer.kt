/*
 * Converts a BlogDetailRoute to and from a structure with one required Int element, "id". The
 * descriptor declares the element, childSerializers supplies its Int serializer, and serialize
 * writes it at index 0. Deserialize reads the element either in one sequential pass or by looping
 * over element indices, and then fails if the element never appeared. The file-level suppression
 * gives access to library-internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.BlogDetailRoute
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BlogDetailRouteSerializer : GeneratedSerializer<BlogDetailRoute> {
    /**
     * Passing false to addElement marks "id" as not optional, so a format must supply it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.BlogDetailRoute", this, 1)
            .apply { addElement("id", false) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun serialize(encoder: Encoder, value: BlogDetailRoute) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BlogDetailRoute {
        val composite = decoder.beginStructure(descriptor)
        // A bit mask of elements read, with bit 0 standing for "id". For input with no id, seen
        // stays 0, so the check after endStructure throws.
        var seen = 0
        var id = 0
        // In sequential mode the format promises every element in index order, so the index loop
        // is skipped and seen is set directly.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            seen = 1
        } else {
            var more = true
            while (more) {
                // Only index 0 is known here. Any other index throws UnknownFieldException, and
                // DECODE_DONE ends the loop.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so the decoder is finished even when the
        // missing-field error follows.
        composite.endStructure(descriptor)
        // "id" is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return BlogDetailRoute(id = id)
    }
}
