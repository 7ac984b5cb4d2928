/*
 * Converts CreatePlaylistResponseDto to and from any kotlinx.serialization format as a
 * seven-element structure: success, id, title, content, type, cover and author. The descriptor
 * fixes each element's index and whether it may be absent. childSerializers lists the element
 * serializers in that same index order, and deserialize and serialize both address elements by
 * those indices. Decoding records which elements arrived in a bit mask that is handed to the DTO
 * constructor. Encoding skips an optional element that holds its default unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.api

import com.lanterex.data.api.playlist.CreatePlaylistResponseDto
import com.lanterex.data.api.playlist.PlaylistAuthorResponse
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
public object CreatePlaylistResponseSerializer : GeneratedSerializer<CreatePlaylistResponseDto> {
  /**
   * The second argument of addElement marks an element optional: success, type and cover may be
   * missing from the input, while id, title, content and author are not marked so.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.playlist.CreatePlaylistResponseDto", this, 7).apply {
    addElement("success", true)
    addElement("id", false)
    addElement("title", false)
    addElement("content", false)
    addElement("type", true)
    addElement("cover", true)
    addElement("author", false)
  }


  /**
   * Entries must stay in descriptor index order, so indices 4 and 5 are the nullable string
   * serializers for type and cover, and index 6 is the author serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers : Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, PlaylistAuthorSerializer)
    return serializers
  }

  override fun deserialize(decoder: Decoder): CreatePlaylistResponseDto {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    // These starting values stand in for any element the input lacks; they reach the constructor
    // unchanged, and that element's mask bit stays clear.
    var success = false
    // Each bit marks an element that was read from the input.
    var bitMask0 = 0
    var id: Int
    id = 0
    var title: String?
    title = null
    var content: String?
    content = null
    var type: String?
    type = null
    var cover: String?
    cover = null
    var author: PlaylistAuthorResponse?
    author = null
    // The decoder takes this sequential path only when it promises every element in index order,
    // so all seven are read straight through and the mask is set to 127, with bits 0 to 6 all on.
    if (composite.decodeSequentially()) {
      success = composite.decodeBooleanElement(descriptor, 0)
      id = composite.decodeIntElement(descriptor, 1)
      title = composite.decodeStringElement(descriptor, 2)
      content = composite.decodeStringElement(descriptor, 3)
      type = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      cover = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
      author = composite.decodeSerializableElement(descriptor, 6, PlaylistAuthorSerializer, null)
      bitMask0 = 127
    } else {
      var input = true
      while (input) {
        // On the keyed path, elements may arrive in any order; -1 ends the structure and any other
        // unlisted index throws UnknownFieldException.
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
            id = composite.decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          decodeElementIndex == 2 -> {
            title = composite.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          decodeElementIndex == 3 -> {
            content = composite.decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
          }
          decodeElementIndex == 4 -> {
            type = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), type)
            bitMask0 = bitMask0 or 16
          }
          decodeElementIndex == 5 -> {
            cover = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), cover)
            bitMask0 = bitMask0 or 32
          }
          decodeElementIndex == 6 -> {
            author = composite.decodeSerializableElement(descriptor, 6, PlaylistAuthorSerializer, author)
            bitMask0 = bitMask0 or 64
          }
          else -> {
            throw UnknownFieldException(decodeElementIndex)
          }
        }
      }
    }
    composite.endStructure(descriptor)
    return CreatePlaylistResponseDto(bitMask0, success, id, title, content, type, cover, author)
  }

  override fun serialize(encoder: Encoder, `value`: CreatePlaylistResponseDto) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    // Optional elements are written only when the format asks for defaults or the value differs
    // from its default. With defaults off, success=false, type=null and cover="a.jpg" emit only
    // cover among those three.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.success) {
      composite.encodeBooleanElement(descriptor, 0, value.success)
    }
    composite.encodeIntElement(descriptor, 1, value.id)
    composite.encodeStringElement(descriptor, 2, value.title)
    composite.encodeStringElement(descriptor, 3, value.content)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.type != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.type)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.cover != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.cover)
    }
    composite.encodeSerializableElement(descriptor, 6, PlaylistAuthorSerializer, value.author)
    composite.endStructure(descriptor)
  }
}
