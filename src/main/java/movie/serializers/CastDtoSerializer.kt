/*
 * Reads and writes CastDto through the same indexed-element scheme, using six string or integer
 * elements and no nested types. id, name and slug are required and always encoded. profile,
 * imdb_id and link are optional and are left out when equal to "", unless the format asks for
 * defaults. deserialize collects the values and a presence mask named _idx, then passes both to
 * the model's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.CastDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object CastDtoSerializer : GeneratedSerializer<CastDto> {
  /**
   * Serial names are the wire keys, so input and output carry imdb_id, not the property name
   * imdbId. Indices 0 to 5 also serve as mask bits and as encode positions.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.CastDto", this, 6).apply {
      addElement("id", false)
      addElement("name", false)
      addElement("slug", false)
      addElement("profile", true)
      addElement("imdb_id", true)
      addElement("link", true)
    }

  /**
   * Order must match descriptor indices 0 to 5, because the descriptor takes its element
   * descriptors from this array.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
    )

  override fun deserialize(decoder: Decoder): CastDto {
    var id = 0
    var name: String? = null
    var slug: String? = null
    var profile: String? = null
    var imdbId: String? = null
    var link: String? = null
    // _idx is a bit mask, not an index: bit i marks element i as read. Example: input with id,
    // name, slug and link sets bits 0, 1, 2 and 5, giving 1 + 2 + 4 + 32 = 39. Bits 3 and 4 stay
    // clear, so profile and imdbId are not marked as read.
    var _idx = 0
    with(decoder.beginStructure(descriptor)) {
      if (decodeSequentially()) { // Sequentially read all values
        id = decodeIntElement(descriptor, 0)
        name = decodeStringElement(descriptor, 1)
        slug = decodeStringElement(descriptor, 2)
        profile = decodeStringElement(descriptor, 3)
        imdbId = decodeStringElement(descriptor, 4)
        link = decodeStringElement(descriptor, 5)
        // All six bits are set, giving 63, because sequential mode reads every element.
        _idx = 0b111111
      } else mainLoop@ while (true) {
        // Any index other than DECODE_DONE or 0 to 5, such as an unrecognized key, falls to the
        // else branch and throws.
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@mainLoop
          0 -> {
            id = decodeIntElement(descriptor, 0)
            _idx = _idx or 0b1
          }
          1 -> {
            name = decodeStringElement(descriptor, 1)
            _idx = _idx or 0b10
          }
          2 -> {
            slug = decodeStringElement(descriptor, 2)
            _idx = _idx or 0b100
          }
          3 -> {
            profile = decodeStringElement(descriptor, 3)
            _idx = _idx or 0b1000
          }
          4 -> {
            imdbId = decodeStringElement(descriptor, 4)
            _idx = _idx or 0b10000
          }
          5 -> {
            link = decodeStringElement(descriptor, 5)
            _idx = _idx or 0b100000
          }
          else -> throw UnknownFieldException(idx)
        }
      }
      // Closes the structure after either branch, so the decoder moves past this object.
      endStructure(descriptor)
    }
    // The model's constructor applies defaults and checks required fields from the bit mask
    return CastDto(
      _idx,
      id,
      name,
      slug,
      profile,
      imdbId,
      link,
    )
  }

  override fun serialize(encoder: Encoder, `value`: CastDto) {
    encoder.encodeStructure(descriptor) {
      encodeIntElement(descriptor, 0, value.id)
      encodeStringElement(descriptor, 1, value.name)
      encodeStringElement(descriptor, 2, value.slug)
      // Each optional string is skipped when it equals "", unless shouldEncodeElementDefault is
      // true. A cast entry with an empty profile therefore produces no profile key in formats that
      // drop defaults.
      if (shouldEncodeElementDefault(descriptor, 3) || value.profile
          != "") encodeStringElement(descriptor, 3, value.profile)
      if (shouldEncodeElementDefault(descriptor, 4) || value.imdbId
          != "") encodeStringElement(descriptor, 4, value.imdbId)
      if (shouldEncodeElementDefault(descriptor, 5) || value.link
          != "") encodeStringElement(descriptor, 5, value.link)
    }
  }
}
