/*
 * Converts UserInfoDto to and from kotlinx.serialization formats as two optional elements: an Int
 * id and a Boolean in_watchlist flag. Decoding reads whichever of them are present, records that
 * in a two-bit mask and passes the mask with the values to the constructor. Encoding leaves out
 * each element whose value is 0 or false, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package movie.serializers

import com.lanterex.data.api.movie.model.UserInfoDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UserInfoDtoSerializer : GeneratedSerializer<UserInfoDto> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lanterex.data.api.movie.model.UserInfoDto",
      this, 2).apply {
    // Both elements are optional, so an empty object is valid input and decodes with mask 0.
    addElement("id", isOptional = true)
    addElement("in_watchlist", isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer())

  public override fun deserialize(decoder: Decoder): UserInfoDto {
    val composite = decoder.beginStructure(descriptor)
    var id: Int
    var inWatchlist: Boolean
    // bit mask of the elements that were present
    var fields: Int
    // A sequential decoder supplies both elements in order, so the mask is 3 (1|2).
    if (composite.decodeSequentially()) {
      id = composite.decodeIntElement(descriptor, 0)
      inWatchlist = composite.decodeBooleanElement(descriptor, 1)
      fields = 3
    } else {
      // These starting values remain for any element that does not arrive. For example, input
      // holding only in_watchlist decodes with id 0 and mask 2.
      id = 0
      inWatchlist = false
      fields = 0
      var done = false
      while (!done) {
        // The loop keeps asking for the next index until DECODE_DONE. Any index other than 0 or 1
        // raises UnknownFieldException.
        val index = composite.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            id = composite.decodeIntElement(descriptor, 0)
            fields = fields or 1
          }
          1 -> {
            inWatchlist = composite.decodeBooleanElement(descriptor, 1)
            fields = fields or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    return UserInfoDto(fields, id, inWatchlist)
  }

  public override fun serialize(encoder: Encoder, `value`: UserInfoDto) {
    encoder.encodeStructure(descriptor) {
      // an element holding its default is written only if defaults are encoded
      if (shouldEncodeElementDefault(descriptor, 0) ||
          value.id != 0) {
        encodeIntElement(descriptor, 0, value.id)
      }
      if (shouldEncodeElementDefault(descriptor, 1) ||
          value.inWatchlist) {
        encodeBooleanElement(descriptor, 1, value.inWatchlist)
      }
    }
  }
}
