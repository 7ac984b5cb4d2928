/*
 * Converts WatchlistRequest to and from kotlinx.serialization formats as three required elements:
 * user_id, post_id and type. The descriptor fixes element names and indices, and childSerializers
 * gives one serializer per index. Decoding reads either sequentially or by keyed index, tracks
 * which elements it saw in a bit mask, and passes the mask and values to the constructor. Encoding
 * always writes all three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.WatchlistRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object WatchlistRequestSerializer : GeneratedSerializer<WatchlistRequest> {
  /**
   * The element names are the wire keys, for example user_id rather than the Kotlin property name.
   * Indices 0 to 2 follow the order of declaration.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lanterex.data.api.movie.model.WatchlistRequest",
      this, 3).apply {
    addElement("user_id", isOptional = false)
    addElement("post_id", isOptional = false)
    addElement("type", isOptional = false)
  }

  /**
   * The order must match the descriptor: Int for user_id and post_id, String for type.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, StringSerializer)

  public override fun deserialize(decoder: Decoder): WatchlistRequest {
    val composite = decoder.beginStructure(descriptor)
    var userId: Int
    var postId: Int
    var type: String?
    // bit mask of the elements that were present
    var fields: Int
    // A sequential decoder hands over every element in index order, so all three bits are set,
    // giving a mask of 7.
    if (composite.decodeSequentially()) {
      userId = composite.decodeIntElement(descriptor, 0)
      postId = composite.decodeIntElement(descriptor, 1)
      type = composite.decodeStringElement(descriptor, 2)
      fields = 7
    } else {
      // These are the defaults for the keyed path. A missing type stays null, and missing ids stay
      // 0, with no bit set for them.
      type = null
      userId = 0
      postId = 0
      fields = 0
      var done = false
      while (!done) {
        // Each decoded index sets its own bit. Input with type and user_id but no post_id ends
        // with mask 4|1 = 5.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            userId = composite.decodeIntElement(descriptor, 0)
            fields = fields or 1
          }
          1 -> {
            postId = composite.decodeIntElement(descriptor, 1)
            fields = fields or 2
          }
          2 -> {
            type = composite.decodeStringElement(descriptor, 2)
            fields = fields or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // This closes the structure only after every element is consumed, and before the request
    // object is created.
    composite.endStructure(descriptor)
    return WatchlistRequest(fields, userId, postId, type)
  }

  public override fun serialize(encoder: Encoder, `value`: WatchlistRequest) {
    // No default check applies, because every element is required. encodeStructure wraps the
    // writes in begin and end calls.
    encoder.encodeStructure(descriptor) {
      encodeIntElement(descriptor, 0, value.userId)
      encodeIntElement(descriptor, 1, value.postId)
      encodeStringElement(descriptor, 2, value.type)
    }
  }
}
