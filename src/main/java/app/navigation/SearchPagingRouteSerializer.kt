/*
 * Converts a SearchPagingRoute to and from any kotlinx.serialization format as a two-element
 * structure, with the search string at index 0 and a MovieTypeRequest at index 1. The descriptor,
 * serialize and deserialize all rely on these indices and this order, so they must change
 * together. Index 1 always uses the entry at position 1 of SearchPagingRoute.childSerializers.
 * Decoding gathers the fields into nullable locals plus a bit mask and passes all three to a
 * SearchPagingRoute constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import com.lanterex.core.ui.navcontroller.SearchPagingRoute
import com.lanterex.data.repository.movie.MovieTypeRequest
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

@OptIn(InternalSerializationApi::class)
object SearchPagingRouteSerializer : GeneratedSerializer<SearchPagingRoute> {
    /**
     * Both elements are declared non-optional, and the element count of 2 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.SearchPagingRoute", this, 2).apply { addElement("search", false); addElement("type", false) }
    /**
     * Index 1 reads .value from the route's own serializer entry, the same source serialize and
     * deserialize use, so all three stay consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), SearchPagingRoute.childSerializers[1].value as KSerializer<*>)

    override fun serialize(encoder: Encoder, value: SearchPagingRoute) {
        return encoder.beginStructure(descriptor).let { output ->
            val serializers = SearchPagingRoute.childSerializers
            output.encodeStringElement(descriptor, 0, value.search)
            output.encodeSerializableElement(descriptor, 1, serializers[1].value, value.type)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SearchPagingRoute {
        return decoder.beginStructure(descriptor).let { input ->
            val serializers = SearchPagingRoute.childSerializers
            var dec_search: String? = null
            var dec_type: MovieTypeRequest? = null
            // Bit mask of the fields that were decoded
            var flags: Int = 0

            // In sequential mode the format supplies every element once, in index order, so no
            // index lookup is needed.
            if (input.decodeSequentially()) {
                dec_search = input.decodeStringElement(descriptor, 0)
                flags = flags or 0x1
                dec_type = input.decodeSerializableElement(descriptor, 1, serializers[1].value) as MovieTypeRequest
                flags = flags or 0x2
            } else {
                var cont = true
                while (cont) {
                    // Otherwise elements may arrive in any order, and this returns each present
                    // index or DECODE_DONE.
                    when (val i = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> cont = false
                        0 -> {
                            dec_search = input.decodeStringElement(descriptor, 0)
                            flags = flags or 0x1
                        }
                        1 -> {
                            // Passing the earlier dec_type lets a repeated field be decoded
                            // against the previous value.
                            dec_type = input.decodeSerializableElement(descriptor, 1, serializers[1].value, dec_type) as MovieTypeRequest
                            flags = flags or 0x2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // The structure is closed only after the loop has consumed every element.
            input.endStructure(descriptor)
            // If only "search" arrived, flags is 0x1 and dec_type stays null, and both reach the
            // constructor unchecked here.
            SearchPagingRoute(flags, dec_search, dec_type)
        }
    }

    /**
     * Defers to the interface's default implementation.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
