/*
 * Writes and reads a CommentRoute as a structure with one Int element, "value", at index 0.
 * serialize emits only that element, while deserialize reads it in fixed order or by index and
 * then rebuilds the route from the value and a mask of which elements were seen.
 */
package app.panel

import com.lanterex.ui.panel.CommentRoute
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
object CommentRouteSerializer : GeneratedSerializer<CommentRoute> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.lanterex.ui.panel.CommentRoute") {
        element("value", Int.serializer().descriptor)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): CommentRoute {
    var bitMask0 = 0
    var value = 0

    val compositeDecoder = decoder.beginStructure(descriptor)
    // Formats that promise every element in declared order report true here, so index 0 is read
    // without an index lookup.
    if (compositeDecoder.decodeSequentially()) {
      value = compositeDecoder.decodeIntElement(descriptor, 0)
      bitMask0 = 1
    } else {
      while (true) {
        // Otherwise indices are requested until DECODE_DONE; any index but 0 throws, and a
        // repeated 0 keeps the last value read.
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
    compositeDecoder.endStructure(descriptor)
    // Bit 0 is set only when value was read; an empty structure gives mask 0 and value 0.
    return CommentRoute(
        bitMask0,
        value,
    )
  }

  override fun serialize(encoder: Encoder, value: CommentRoute) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    compositeEncoder.encodeIntElement(serialDescriptor, 0, value.value)
    compositeEncoder.endStructure(serialDescriptor)
  }
}
