/*
 * Reads and writes PagingSeriesRoute through kotlinx.serialization as a one-element structure
 * whose required "type" element carries a MovieTypeRequest. serialize, deserialize and
 * childSerializers all take the element serializer from the lazily built first entry of
 * PagingSeriesRoute.`$childSerializers`. deserialize tracks in a bit mask which elements it
 * decoded. That mask goes to the PagingSeriesRoute constructor along with the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.InternalSerializationApi
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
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

object PagingSeriesRouteSerializer: GeneratedSerializer<PagingSeriesRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanterex.core.ui.navcontroller.PagingSeriesRoute",
                this, 1).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PagingSeriesRoute.`$childSerializers`[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): PagingSeriesRoute {
            var request: Any? = null
            val compositeDecoder = decoder.beginStructure(descriptor)
            val serializers = PagingSeriesRoute.`$childSerializers`
            var seenFields = 0
            // When decodeSequentially is true, elements arrive in declared order with none
            // missing, so one read is enough and seenFields becomes 1.
            if (compositeDecoder.decodeSequentially()) {
               seenFields = 1
               request = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<*>, null)
            } else {
               var reading = true
               var mask = 0
               while (reading) {
                  val index = compositeDecoder.decodeElementIndex(descriptor)
                  // Index -1 stops the loop, index 0 decodes "type" and sets bit 0, and anything
                  // else throws UnknownFieldException. For example, input without "type" leaves
                  // mask 0 and request null, and both are passed to the constructor.
                  when (index) {
                     -1 -> reading = false
                     0 -> {
                        mask = mask or 1
                        // The prior request is handed in as the old value, so a repeated "type"
                        // can be merged or replaced by the format.
                        request = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value as DeserializationStrategy<*>, request)
                     }

                     else -> throw UnknownFieldException(index)
                  }
               }
               seenFields = mask
            }

            // endStructure runs only after the loop has consumed every element up to -1.
            compositeDecoder.endStructure(descriptor)
        return PagingSeriesRoute(seenFields, request as MovieTypeRequest?)
    }

    override fun serialize(encoder: Encoder, value: PagingSeriesRoute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, PagingSeriesRoute.`$childSerializers`[0].value as SerializationStrategy<MovieTypeRequest>, value.type)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
