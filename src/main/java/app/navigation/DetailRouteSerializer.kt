/*
 * Converts a DetailRoute to and from a structure with two optional, nullable elements: "id" (Int)
 * and "slug" (String). Serialize writes each element only if it is non-null or the format asks for
 * defaults to be encoded. Deserialize reads whichever elements appear, either sequentially or by
 * index, and leaves any absent one null. Neither element is required, so unlike a route with a
 * required field this serializer has no missing-field check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.DetailRoute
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
object DetailRouteSerializer : GeneratedSerializer<DetailRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.DetailRoute", this, 2)
            .apply {
                // DetailRoute(id: Int? = null, slug: String? = null) — defaults exist, so isOptional = true.
                addElement("id", true)
                addElement("slug", true)
            }

    /**
     * The nullable wrappers match the element types Int? and String? declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: DetailRoute) {
        val composite = encoder.beginStructure(descriptor)
        // For example, DetailRoute(id = 5, slug = null) in a format that skips defaults produces
        // only id. If both fields are null, the structure is empty.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.slug != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.slug)
        }
        composite.endStructure(descriptor)
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): DetailRoute {
        val composite = decoder.beginStructure(descriptor)
        // These nulls double as the values for elements the input leaves out.
        var id: Int? = null
        var slug: String? = null
        if (composite.decodeSequentially()) {
            id = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer())
            slug = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer())
        } else {
            var more = true
            while (more) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    // The current value is passed in as the previous value, so the decoder decides
                    // how a repeated element replaces it.
                    0 -> id = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), id)
                    1 -> slug = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), slug)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Any element missing from the input reaches the constructor as null, which is the same as
        // its default.
        return DetailRoute(id = id, slug = slug)
    }
}
