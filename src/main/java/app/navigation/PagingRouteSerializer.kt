/*
 * Converts a PagingRoute to and from any kotlinx.serialization format as a structure with one
 * required element, "type", which holds a MovieTypeRequest. The serializer for that element is
 * read lazily from the first entry of PagingRoute.`$childSerializers` and is shared by
 * childSerializers, serialize and deserialize. Decoding records which elements arrived in a bit
 * mask and hands that mask to the PagingRoute constructor with the value. The file-level
 * suppression and opt-in give access to these internal serialization members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PagingRouteSerializer: GeneratedSerializer<PagingRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.PagingRoute", this, 1).apply {
            // Passing false marks "type" as not optional in the descriptor.
            addElement("type", false)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PagingRoute.`$childSerializers`[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): PagingRoute {
            var request: Any? = null
            val compositeDecoder = decoder.beginStructure(descriptor)
            val serializers = PagingRoute.`$childSerializers`
            var seenFields = 0
            // In sequential mode the format supplies every element in declared order, so "type" is
            // read once and the mask is set to 1 without checking indices.
            if (compositeDecoder.decodeSequentially()) {
               seenFields = 1
               request = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<*>, null)
            } else {
               var reading = true
               var mask = 0
               while (reading) {
                  // -1 ends the structure, 0 is "type", and any other index raises
                  // UnknownFieldException. Input holding only "type" sets mask to 1, while an
                  // empty structure leaves mask 0 and request null.
                  val index = compositeDecoder.decodeElementIndex(descriptor)
                  when (index) {
                     -1 -> reading = false
                     0 -> {
                        mask = mask or 1
                        // The earlier value is passed as the old one, so the format can merge or
                        // replace it if "type" appears twice.
                        request = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<*>, request)
                     }

                     else -> throw UnknownFieldException(index)
                  }
               }
               seenFields = mask
            }

            compositeDecoder.endStructure(descriptor)
        return PagingRoute(seenFields, request as MovieTypeRequest?)
    }

    override fun serialize(encoder: Encoder, value: PagingRoute) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeSerializableElement(descriptor, 0, PagingRoute.`$childSerializers`[0].value as SerializationStrategy<MovieTypeRequest>, value.type)
            compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
