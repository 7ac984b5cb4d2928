/*
 * Converts CountryDto to and from any kotlinx.serialization format as a structure of three
 * required elements: id, slug and name. The descriptor fixes each element's name and index, and
 * childSerializers lists the serializer for each index in the same order. Both deserialize and
 * serialize address elements by those indices. Decoding keeps a bit mask of the elements it read
 * and passes it to the CountryDto constructor along with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.CountryDto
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

public object CountryDtoSerializer : GeneratedSerializer<CountryDto> {
  /**
   * The order of elements sets their indices: 0 is id, 1 is slug and 2 is name. Every decode and
   * encode call below relies on these indices.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lanterex.data.api.movie.model.CountryDto",
      this, 3).apply {
    addElement("id", isOptional = false)
    addElement("slug", isOptional = false)
    addElement("name", isOptional = false)
  }

  /**
   * Positions must match the descriptor indices: Int for id, then String for slug and name.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer)

  public override fun deserialize(decoder: Decoder): CountryDto {
    val composite = decoder.beginStructure(descriptor)
    var id: Int
    var slug: String?
    var name: String?
    // bit mask of the elements that were present
    var fields: Int
    // A sequential decoder delivers every element in index order. So each element is read
    // directly, and the mask becomes 7 (1|2|4), marking all three as present.
    if (composite.decodeSequentially()) {
      id = composite.decodeIntElement(descriptor, 0)
      slug = composite.decodeStringElement(descriptor, 1)
      name = composite.decodeStringElement(descriptor, 2)
      fields = 7
    } else {
      // These are the starting values for the keyed path. If an element never arrives, slug and
      // name stay null and id stays 0.
      name = null
      slug = null
      id = 0
      fields = 0
      var done = false
      while (!done) {
        // Elements may come in any order, and each one sets its own bit. For example, name then id
        // gives 4|1 = 5.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            id = composite.decodeIntElement(descriptor, 0)
            fields = fields or 1
          }
          1 -> {
            slug = composite.decodeStringElement(descriptor, 1)
            fields = fields or 2
          }
          2 -> {
            name = composite.decodeStringElement(descriptor, 2)
            fields = fields or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // This must follow the last element read, so that the decoder closes the structure before the
    // object is built.
    composite.endStructure(descriptor)
    return CountryDto(slug, fields, name, id)
  }

  public override fun serialize(encoder: Encoder, `value`: CountryDto) {
    // All three elements are always written, with no default check, because none of them is
    // optional.
    encoder.encodeStructure(descriptor) {
      encodeIntElement(descriptor, 0, value.id)
      encodeStringElement(descriptor, 1, value.slug)
      encodeStringElement(descriptor, 2, value.name)
    }
  }
}
