/*
 * Converts DeletePlaylistRequest to and from a one-element structure whose single required
 * element, list_id, carries listId as an Int. deserialize records whether it was present in a bit
 * mask passed to the request constructor, and serialize always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.DeletePlaylistRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object DeletePlaylistRequestSerializer : GeneratedSerializer<DeletePlaylistRequest> {
  /**
   * list_id is added as non-optional, and childSerializers below must keep Int.serializer() at its
   * index 0.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.DeletePlaylistRequest", this, 1).apply {
    addElement("list_id", false)
  }


  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers : Array<KSerializer<*>> = arrayOf(Int.serializer())
    return serializers
  }

  override fun deserialize(decoder: Decoder): DeletePlaylistRequest {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    var listId: Int
    // Each bit marks an element that was read from the input.
    var bitMask0 = 0
    // When the decoder reads sequentially, list_id is taken directly and bit 0 is set. Otherwise
    // listId starts at 0 and the loop reads keys until -1, throwing UnknownFieldException on any
    // index other than 0.
    if (composite.decodeSequentially()) {
      listId = composite.decodeIntElement(descriptor, 0)
      bitMask0 = 1
    } else {
      listId = 0
      var input = true
      while (input) {
        val decodeElementIndex = composite.decodeElementIndex(descriptor)
        when {
          decodeElementIndex == -1 -> input = false
          decodeElementIndex == 0 -> {
            listId = composite.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }
    composite.endStructure(descriptor)
    return DeletePlaylistRequest(bitMask0, listId)
  }

  override fun serialize(encoder: Encoder, `value`: DeletePlaylistRequest) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    // There is no default check here, so list_id is written even when listId is 0.
    composite.encodeIntElement(descriptor, 0, value.listId)
    composite.endStructure(descriptor)
  }
}
