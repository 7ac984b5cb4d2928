/*
 * Converts CreateCommentResponse to and from kotlinx.serialization formats as seven optional
 * elements: paging counters, an items list, a success flag and a nullable message. Index 4 takes
 * its serializer from the lazily held CreateCommentResponse.childSerializers array, and the other
 * elements use built-in serializers. Decoding collects the values and a presence bit mask, then
 * hands both to the constructor. Encoding skips any element whose value matches the default
 * checked for it, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CreateCommentResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CreateCommentResponseSerializer : GeneratedSerializer<CreateCommentResponse> {
  /**
   * Every element is optional, so input may leave out any of them. Element names such as per_page
   * and total_items are the keys a format like JSON reads and writes.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lanterex.data.api.movie.model.CreateCommentResponse",
      this, 7).apply {
    addElement("page", isOptional = true)
    addElement("per_page", isOptional = true)
    addElement("total_items", isOptional = true)
    addElement("total_pages", isOptional = true)
    addElement("items", isOptional = true)
    addElement("success", isOptional = true)
    addElement("message", isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Only index 4 needs the model's own serializer. Its list element type is defined there, so
    // the entry is read through the Lazy's value.
    val lazySerializers = CreateCommentResponse.childSerializers
    return arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer,
        lazySerializers[4].value, BooleanSerializer, StringSerializer.nullable)
  }

  public override fun deserialize(decoder: Decoder): CreateCommentResponse {
    val composite = decoder.beginStructure(descriptor)
    val lazySerializers = CreateCommentResponse.childSerializers
    var page: Int
    var perPage: Int
    var totalItems: Int
    var totalPages: Int
    var items: List<Nothing>?
    var success: Boolean
    var message: String?
    // bit mask of the elements that were present
    var fields: Int
    // With sequential decoding all seven elements are present in order, giving a mask of 127 (bits
    // 1 through 64). Items and message start from no previous value.
    if (composite.decodeSequentially()) {
      page = composite.decodeIntElement(descriptor, 0)
      perPage = composite.decodeIntElement(descriptor, 1)
      totalItems = composite.decodeIntElement(descriptor, 2)
      totalPages = composite.decodeIntElement(descriptor, 3)
      items = composite.decodeSerializableElement(descriptor, 4,
          lazySerializers[4].value as DeserializationStrategy<List<Nothing>>, null)
      success = composite.decodeBooleanElement(descriptor, 5)
      message = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
      fields = 127
    } else {
      // These are placeholders for the keyed path, and an absent element keeps one of them. Only
      // the mask shows whether it was really read. If only page and items arrive, the mask is 1|16
      // = 17.
      message = null
      items = null
      page = 0
      success = false
      totalPages = 0
      totalItems = 0
      fields = 0
      perPage = 0
      var done = false
      while (!done) {
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            page = composite.decodeIntElement(descriptor, 0)
            fields = fields or 1
          }
          1 -> {
            perPage = composite.decodeIntElement(descriptor, 1)
            fields = fields or 2
          }
          2 -> {
            totalItems = composite.decodeIntElement(descriptor, 2)
            fields = fields or 4
          }
          3 -> {
            totalPages = composite.decodeIntElement(descriptor, 3)
            fields = fields or 8
          }
          4 -> {
            // The current items value is passed as the previous value, so a repeated items key is
            // decoded against what was already read.
            items = composite.decodeSerializableElement(descriptor, 4,
                lazySerializers[4].value as DeserializationStrategy<List<Nothing>>, items)
            fields = fields or 16
          }
          5 -> {
            success = composite.decodeBooleanElement(descriptor, 5)
            fields = fields or 32
          }
          6 -> {
            // The message element may carry an explicit null. It is still marked present with bit
            // 64, because the element itself appeared.
            message = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, message)
            fields = fields or 64
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // This closes the structure after the loop or the sequential reads, and only then is the
    // response built.
    composite.endStructure(descriptor)
    return CreateCommentResponse(fields, page, perPage, totalItems, totalPages, items, success, message)
  }

  public override fun serialize(encoder: Encoder, `value`: CreateCommentResponse) {
    encoder.encodeStructure(descriptor) {
      val lazySerializers = CreateCommentResponse.childSerializers
      // an element holding its default is written only if defaults are encoded
      if (shouldEncodeElementDefault(descriptor, 0) ||
          value.page != 1) {
        encodeIntElement(descriptor, 0, value.page)
      }
      if (shouldEncodeElementDefault(descriptor, 1) ||
          value.perPage != 0) {
        encodeIntElement(descriptor, 1, value.perPage)
      }
      if (shouldEncodeElementDefault(descriptor, 2) ||
          value.totalItems != 0) {
        encodeIntElement(descriptor, 2, value.totalItems)
      }
      if (shouldEncodeElementDefault(descriptor, 3) ||
          value.totalPages != 0) {
        encodeIntElement(descriptor, 3, value.totalPages)
      }
      // An empty items list is left out unless defaults are encoded. A non-empty list is written
      // with the index-4 serializer, cast to a plain list type.
      if (shouldEncodeElementDefault(descriptor, 4) ||
          value.items != emptyList<Any>()) {
        encodeSerializableElement(descriptor, 4, lazySerializers[4].value as SerializationStrategy<List<Any?>>, value.items)
      }
      // Success is written only when true or when defaults are requested, and message only when it
      // is non-null or defaults are requested.
      if (shouldEncodeElementDefault(descriptor, 5) ||
          value.success) {
        encodeBooleanElement(descriptor, 5, value.success)
      }
      if (shouldEncodeElementDefault(descriptor, 6) ||
          value.message != null) {
        encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.message)
      }
    }
  }
}
