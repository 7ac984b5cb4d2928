/*
 * Converts PagingMbtiRoute values to and from kotlinx.serialization formats as a structure with a
 * single required String element, type. The value is read and written with the primitive string
 * element calls rather than a nested serializer. Decoding tracks in a one-bit mask whether type
 * appeared, and after ending the structure it fails with a missing-field error if it did not.
 * Encoding always writes type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.PagingMbtiRoute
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
object PagingMbtiRouteSerializer : GeneratedSerializer<PagingMbtiRoute> {
    override val descriptor: SerialDescriptor

    init {
        val generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingMbtiRoute = PluginGeneratedSerialDescriptor(
            "com.lanterex.core.ui.navcontroller.PagingMbtiRoute",
            this,
            1
        )
        // false makes type required, and the mask check in deserialize enforces it.
        generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingMbtiRoute.addElement("type", false)
        descriptor = generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingMbtiRoute
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 holds the plain String serializer, which matches the primitive string calls in
        // deserialize and serialize.
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): PagingMbtiRoute {
        val descriptor = descriptor
        var layerId0: String? = null
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the one element is read directly, so the mask is set to 1 without an
        // index lookup.
        if (compositeDecoder.decodeSequentially()) {
            layerId0 = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = 1
        } else {
            var done = false
            while (!done) {
                when (val index0 = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        layerId0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        // Setting bit 0x1 is what lets the required-field check below pass.
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> {
                        // Only index 0 exists, so any other index ends decoding with an exception.
                        throw UnknownFieldException(index0)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "type" is a required element
        if ((bitMask0 and 0x1) != 0x1) {
            // Input such as an empty structure leaves the mask at 0, so this throws before the !!
            // below can run.
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        return PagingMbtiRoute(type = layerId0!!)
    }

    override fun serialize(encoder: Encoder, value: PagingMbtiRoute) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // type is always written, with no default check, because it is required.
        compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        compositeEncoder.endStructure(descriptor)
    }
}
