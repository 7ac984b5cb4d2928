/*
 * Converts ActorDetailRoute values to and from any kotlinx.serialization format as a structure of
 * three optional elements: a nullable Int id, and nullable String slug and type. The descriptor is
 * built once in init and fixes the element names and the indexes 0 to 2. childSerializers,
 * deserialize and serialize all rely on those indexes, so the four must stay in step. Encoding
 * skips a null element unless the format asks for defaults. Decoding leaves any missing element
 * null, so a route holding nulls comes back the same after a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.ActorDetailRoute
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

@OptIn(InternalSerializationApi::class)
object ActorDetailRouteSerializer : GeneratedSerializer<ActorDetailRoute> {
    /**
     * Assigned once in init. The order of the addElement calls there defines the index every other
     * member uses for each element.
     */
    override val descriptor: SerialDescriptor

    init {
        // The last argument, 3, is the element count and must match the number of addElement calls
        // below.
        val generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_ActorDetailRoute = PluginGeneratedSerialDescriptor(
            "com.lanterex.core.ui.navcontroller.ActorDetailRoute",
            this,
            3
        )
        // true marks the element optional, so input may leave it out without a missing-field
        // error. The same holds for slug at index 1 and type at index 2.
        generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_ActorDetailRoute.addElement("id", true)
        generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_ActorDetailRoute.addElement("slug", true)
        generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_ActorDetailRoute.addElement("type", true)
        descriptor = generatedSerialDescriptor_com_lanterex_core_ui_navcontroller_ActorDetailRoute
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * The order mirrors the descriptor indexes: index 0 is the nullable Int, and indexes 1 and 2
     * are the nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ActorDetailRoute {
        val descriptor = descriptor
        var layerId0: Int? = null
        var slug: String? = null
        var type: String? = null
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Formats that promise every element in index order take this branch and read 0, 1 and 2
        // directly, with no index lookups.
        if (compositeDecoder.decodeSequentially()) {
            layerId0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            slug = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            type = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            bitMask0 = 7
        } else {
            var done = false
            while (!done) {
                // Elements may arrive in any order, or not at all. A repeated index overwrites the
                // earlier value, and that earlier value is passed in as the previous value.
                when (val index0 = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        layerId0 =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), layerId0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        slug =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), slug)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        type =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), type)
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> {
                        // Any index other than 0, 1 or 2 stops decoding with an exception rather
                        // than skipping the element.
                        throw UnknownFieldException(index0)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An element never seen stays null. No required-field check is made, because all three
        // elements are optional.
        return ActorDetailRoute(id = layerId0, slug = slug, type = type)
    }

    override fun serialize(encoder: Encoder, value: ActorDetailRoute) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null id is treated as the default, so it is written only when the format asks to
        // encode defaults. With a format that does not, a route with id 42 and null slug and type
        // writes only the id element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.slug != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.slug)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
