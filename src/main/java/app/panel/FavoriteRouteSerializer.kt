/*
 * Serializes a FavoriteRoute as one Int element named "value" at index 0 and deserializes it back.
 * The constructor receives the value plus a bitmask marking whether the value was present.
 */
package app.panel

import com.lanterex.ui.panel.FavoriteRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object FavoriteRouteSerializer : GeneratedSerializer<FavoriteRoute> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.lanterex.ui.panel.FavoriteRoute") {
        element("value", Int.serializer().descriptor)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): FavoriteRoute {
    var bitMask0 = 0
    var value = 0

    val compositeDecoder = decoder.beginStructure(descriptor)
    // When the format guarantees in-order elements, the single value is read straight from index
    // 0.
    if (compositeDecoder.decodeSequentially()) {
      value = compositeDecoder.decodeIntElement(descriptor, 0)
      bitMask0 = 1
    } else {
      while (true) {
        // In indexed mode the loop ends on DECODE_DONE; an unknown index raises
        // SerializationException, and a repeated index 0 overwrites value.
        when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            value = compositeDecoder.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }

          else -> throw SerializationException("Unknown field $i")
        }
      }
    }
    // endStructure follows the last read so the format can close the structure before the route is
    // built.
    compositeDecoder.endStructure(descriptor)
    // If value never appeared, as with an empty input, the mask stays 0 and value keeps its
    // default of 0.
    return FavoriteRoute(
        bitMask0,
        value,
    )
  }

  override fun serialize(encoder: Encoder, value: FavoriteRoute) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    compositeEncoder.encodeIntElement(serialDescriptor, 0, value.value)
    compositeEncoder.endStructure(serialDescriptor)
  }
}
