/*
 * Converts PagingGenrRoute values to and from kotlinx.serialization formats as a structure with
 * one required element, type, which holds a MovieTypeRequest. The element's serializer is not
 * named here. It is taken from slot 0 of PagingGenrRoute.childSerializers, read through .value,
 * and childSerializers, deserialize and serialize all use that same slot. Decoding records in a
 * bit mask whether type was seen. After the structure ends, it fails with a missing-field error if
 * type never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PagingGenrRouteSerializer : GeneratedSerializer<PagingGenrRoute> {
    override val descriptor: SerialDescriptor

    init {
        val generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingGenrRoute = PluginGeneratedSerialDescriptor(
            "com.lanterex.core.ui.navcontroller.PagingGenrRoute",
            this,
            1
        )
        // false makes type required. deserialize enforces this with the bit check after the
        // structure ends.
        generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingGenrRoute.addElement("type", false)
        descriptor = generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_PagingGenrRoute
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reads the same shared slot that deserialize and serialize use, so all three agree on how
        // a MovieTypeRequest is written.
        return arrayOf(PagingGenrRoute.childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): PagingGenrRoute {
        val descriptor = descriptor
        val kSerializerArray = PagingGenrRoute.childSerializers
        var layerId0: MovieTypeRequest? = null
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            // The cast is unchecked. It only narrows the stored serializer to MovieTypeRequest so
            // the decoded value has that type.
            layerId0 = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                kSerializerArray[0].value as DeserializationStrategy<MovieTypeRequest>,
                null
            )
            // In sequential mode the single element is always read, so the mask is set straight to
            // 1.
            bitMask0 = 1
        } else {
            var done = false
            while (!done) {
                when (val index0 = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        layerId0 =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                kSerializerArray[0].value as DeserializationStrategy<MovieTypeRequest>,
                                layerId0
                            )
                        // Bit 0x1 records that type arrived. A repeated index decodes again,
                        // passing in the earlier value, and leaves the bit set.
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> {
                        // Only index 0 exists, so any other index is rejected instead of being
                        // skipped.
                        throw UnknownFieldException(index0)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "type" is a required element
        if ((bitMask0 and 0x1) != 0x1) {
            // For an empty structure the mask stays 0, and 0 and 0x1 gives 0, not 0x1. The library
            // then throws, reporting type as missing from the descriptor.
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // The !! does not throw here, because the mask check above only passes after type has been
        // decoded.
        return PagingGenrRoute(type = layerId0!!)
    }

    override fun serialize(encoder: Encoder, value: PagingGenrRoute) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The element is written with no shouldEncodeElementDefault check, because type is
        // required and has no default to skip.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            PagingGenrRoute.childSerializers[0].value as SerializationStrategy<MovieTypeRequest>,
            value.type
        )
        compositeEncoder.endStructure(descriptor)
    }
}
