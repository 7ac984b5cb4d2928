/*
 * Converts DeletePlaylistResponseDto to and from a four-element structure of success, list_id,
 * owner_id and message, using the descriptor's indices 0 to 3 in both directions. Decoding fills
 * local placeholders, either sequentially or key by key, and passes them with a presence bit mask
 * to the DTO constructor. Encoding always writes the first three elements and writes message only
 * when needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.DeletePlaylistResponseDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object DeletePlaylistResponseSerializer : GeneratedSerializer<DeletePlaylistResponseDto> {
  /**
   * Only message is marked optional; success, list_id and owner_id are not.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.DeletePlaylistResponseDto", this, 4).apply {
    addElement("success", false)
    addElement("list_id", false)
    addElement("owner_id", false)
    addElement("message", true)
  }


  override fun childSerializers(): Array<KSerializer<*>> {
    // The order matches the descriptor: Boolean, Int, Int, then a nullable String for message at
    // index 3.
    val serializers : Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Int.serializer(), Int.serializer(), String.serializer().nullable)
    return serializers
  }

  override fun deserialize(decoder: Decoder): DeletePlaylistResponseDto {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    // The starting values false, 0, 0 and null stay in place for any element the input lacks, and
    // that element's mask bit is left clear.
    var success = false
    var listId: Int
    listId = 0
    var ownerId: Int
    ownerId = 0
    var message: String?
    message = null
    // Each bit marks an element that was read from the input.
    var bitMask0 = 0
    if (composite.decodeSequentially()) {
      success = composite.decodeBooleanElement(descriptor, 0)
      listId = composite.decodeIntElement(descriptor, 1)
      ownerId = composite.decodeIntElement(descriptor, 2)
      message = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
      // 15 is binary 1111, marking all four elements as read.
      bitMask0 = 15
    } else {
      var input = true
      while (input) {
        // Keys may arrive in any order; -1 closes the loop and any other unlisted index throws
        // UnknownFieldException. For a repeated key, the later read overwrites the earlier value.
        val decodeElementIndex = composite.decodeElementIndex(descriptor)
        when {
          decodeElementIndex == -1 -> {
            input = false
          }
          decodeElementIndex == 0 -> {
            success = composite.decodeBooleanElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          decodeElementIndex == 1 -> {
            listId = composite.decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          decodeElementIndex == 2 -> {
            ownerId = composite.decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          decodeElementIndex == 3 -> {
            message = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), message)
            bitMask0 = bitMask0 or 8
          }
          else -> {
            throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
    }
    composite.endStructure(descriptor)
    return DeletePlaylistResponseDto(bitMask0, success, listId, ownerId, message)
  }

  override fun serialize(encoder: Encoder, `value`: DeletePlaylistResponseDto) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeBooleanElement(descriptor, 0, value.success)
    composite.encodeIntElement(descriptor, 1, value.listId)
    composite.encodeIntElement(descriptor, 2, value.ownerId)
    // message is skipped when null unless the format requests defaults, so a response with
    // message=null and defaults off carries only success, list_id and owner_id.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.message != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.message)
    }
    composite.endStructure(descriptor)
  }
}
