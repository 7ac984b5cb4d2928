/*
 * Reads and writes PostCommentRequest under the keys user_id, post_id, content, parent and spoil.
 * user_id, post_id and content are required and always written. parent and spoil are nullable
 * integers, optional on input and written only when non-null, unless the format asks for defaults.
 * deserialize collects the values and a presence mask, then passes both to the model's
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.PostCommentRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object PostCommentRequestSerializer : GeneratedSerializer<PostCommentRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.PostCommentRequest", this, 5).apply {
      addElement("user_id", false)
      addElement("post_id", false)
      addElement("content", false)
      addElement("parent", true)
      addElement("spoil", true)
    }

  /**
   * The last two entries are wrapped with nullable so their element descriptors accept null,
   * matching Int? properties; order follows descriptor indices 0 to 4.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer(),
      Int.serializer(),
      String.serializer(),
      Int.serializer().nullable,
      Int.serializer().nullable,
    )

  override fun deserialize(decoder: Decoder): PostCommentRequest {
    var userId = 0
    var postId = 0
    var content: String? = null
    var parent: Int? = null
    var spoil: Int? = null
    // _idx is a presence mask. Example: input with user_id, post_id, content and parent sets bits
    // 0 to 3, giving 15, and leaves bit 4 for spoil clear.
    var _idx = 0
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) { // Sequentially read all values
        userId = decodeIntElement(descriptor, 0)
        postId = decodeIntElement(descriptor, 1)
        content = decodeStringElement(descriptor, 2)
        // decodeNullableSerializableElement reads an explicit null in the input as null; the
        // previous value is null here because nothing was read before.
        parent = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
        spoil = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
        // All five bits are set, giving 31, because every element was read in order.
        _idx = 0b11111
      } else mainLoop@ while (true) {
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@mainLoop
          0 -> {
            userId = decodeIntElement(descriptor, 0)
            _idx = _idx or 0b1
          }
          1 -> {
            postId = decodeIntElement(descriptor, 1)
            _idx = _idx or 0b10
          }
          2 -> {
            content = decodeStringElement(descriptor, 2)
            _idx = _idx or 0b100
          }
          3 -> {
            // The current parent is passed as the previous value, so a repeated key is handled
            // together with the earlier result.
            parent = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), parent)
            _idx = _idx or 0b1000
          }
          4 -> {
            spoil = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), spoil)
            _idx = _idx or 0b10000
          }
          else -> throw UnknownFieldException(idx)
        }
      }
      endStructure(descriptor)
    }
    // The model's constructor applies defaults and checks required fields from the bit mask
    return PostCommentRequest(
      _idx,
      userId,
      postId,
      content,
      parent,
      spoil,
    )
  }

  override fun serialize(encoder: Encoder, `value`: PostCommentRequest) {
    encoder.encodeStructure(descriptor) {
      encodeIntElement(descriptor, 0, value.userId)
      encodeIntElement(descriptor, 1, value.postId)
      encodeStringElement(descriptor, 2, value.content)
      // A null parent is left out unless the format wants defaults, in which case an explicit null
      // is written. A parent of 0 is non-null and is always written.
      if (shouldEncodeElementDefault(descriptor, 3) || value.parent != null) {
        encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.parent)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.spoil != null) {
        encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.spoil)
      }
    }
  }
}
