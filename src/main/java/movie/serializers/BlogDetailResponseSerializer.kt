/*
 * Converts BlogDetailResponse to and from any kotlinx.serialization format through the
 * GeneratedSerializer contract, over fourteen indexed elements. The descriptor marks id, title,
 * author and date as required, and childSerializers supplies one serializer per index in the same
 * order. deserialize fills locals, either in fixed order or as keys arrive. It records each
 * element read as a bit in a mask, then passes the mask and the values to the model's constructor.
 * serialize always writes the required elements and writes optional ones only when they differ
 * from an empty value or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.AuthorResponse
import com.lanterex.data.api.movie.model.BlogDetailResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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
object BlogDetailResponseSerializer : GeneratedSerializer<BlogDetailResponse> {
  /**
   * Element order fixes the index used everywhere below. Element i is bit 1 shl i in the decode
   * mask and the index passed to every decode and encode call, so inserting or reordering an entry
   * shifts all of them. The element count passed in, 14, must equal the number of addElement
   * calls. Elements marked false are required and must appear in input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.BlogDetailResponse", this, 14).apply {
      addElement("id", false)
      addElement("title", false)
      addElement("slug", true)
      addElement("link", true)
      addElement("thumbnail", true)
      addElement("background", true)
      addElement("author", false)
      addElement("date", false)
      addElement("categories", true)
      addElement("tags", true)
      addElement("content", true)
      addElement("excerpt", true)
      addElement("related", true)
      addElement("comments", true)
    }

  /**
   * Position i must match descriptor element i, because the descriptor is built with this object
   * and takes its element descriptors from here. Entries 8, 9, 12 and 13 are taken from the
   * model's fieldSerializers table at the same index rather than built here.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      AuthorResponseSerializer,
      String.serializer(),
      BlogDetailResponse.fieldSerializers[8].value,
      BlogDetailResponse.fieldSerializers[9].value,
      String.serializer(),
      String.serializer(),
      BlogDetailResponse.fieldSerializers[12].value,
      BlogDetailResponse.fieldSerializers[13].value,
    )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): BlogDetailResponse {
    // Bit i is set once element i has been read. Example: input holding only id, title, author and
    // date sets bits 0, 1, 6 and 7, giving 1 + 2 + 64 + 128 = 195, so every optional field is left
    // clear.
    var bitMask0 = 0
    var id = 0
    var title: String? = null
    var slug: String? = null
    var link: String? = null
    var thumbnail: String? = null
    var background: String? = null
    var author: AuthorResponse? = null
    var date: String? = null
    var categories: List<*>? = null
    var tags: List<*>? = null
    var content: String? = null
    var excerpt: String? = null
    var related: List<*>? = null
    var comments: List<*>? = null
    with(decoder.beginStructure(descriptor)) {
      // In sequential mode the decoder guarantees that every element arrives in descriptor order,
      // so each index is read exactly once without asking for keys.
      if (decodeSequentially()) { // Sequentially read all values
        id = decodeIntElement(descriptor, 0)
        title = decodeStringElement(descriptor, 1)
        slug = decodeStringElement(descriptor, 2)
        link = decodeStringElement(descriptor, 3)
        thumbnail = decodeStringElement(descriptor, 4)
        background = decodeStringElement(descriptor, 5)
        // No earlier value exists in this branch, so null is passed as the previous value.
        author = decodeSerializableElement(descriptor, 6, AuthorResponseSerializer, null)
        date = decodeStringElement(descriptor, 7)
        // The table entry is loosely typed, so it is cast to a list strategy; the same cast recurs
        // at every use of indices 8, 9, 12 and 13.
        categories = decodeSerializableElement(descriptor, 8, BlogDetailResponse.fieldSerializers[8].value as DeserializationStrategy<List<*>>, null)
        tags = decodeSerializableElement(descriptor, 9, BlogDetailResponse.fieldSerializers[9].value as DeserializationStrategy<List<*>>, null)
        content = decodeStringElement(descriptor, 10)
        excerpt = decodeStringElement(descriptor, 11)
        related = decodeSerializableElement(descriptor, 12, BlogDetailResponse.fieldSerializers[12].value as DeserializationStrategy<List<*>>, null)
        comments = decodeSerializableElement(descriptor, 13, BlogDetailResponse.fieldSerializers[13].value as DeserializationStrategy<List<*>>, null)
        // All fourteen bits are set, giving 16383, because this branch read every element.
        bitMask0 = 0b11111111111111
      } else mainLoop@ while (true) {
        // Keyed formats may report elements in any order and may skip some. The loop runs until
        // DECODE_DONE. Any other index outside 0 to 13, such as CompositeDecoder.UNKNOWN_NAME for
        // an unrecognized key, reaches the else branch and throws UnknownFieldException.
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@mainLoop
          0 -> {
            id = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            title = decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b10
          }
          2 -> {
            slug = decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b100
          }
          3 -> {
            link = decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0 or 0b1000
          }
          4 -> {
            thumbnail = decodeStringElement(descriptor, 4)
            bitMask0 = bitMask0 or 0b10000
          }
          5 -> {
            background = decodeStringElement(descriptor, 5)
            bitMask0 = bitMask0 or 0b100000
          }
          6 -> {
            // The value read so far is passed back in, so a repeated key goes to the strategy
            // together with the earlier result instead of starting from nothing; the list elements
            // below do the same.
            author = decodeSerializableElement(descriptor, 6, AuthorResponseSerializer, author)
            bitMask0 = bitMask0 or 0b1000000
          }
          7 -> {
            date = decodeStringElement(descriptor, 7)
            bitMask0 = bitMask0 or 0b10000000
          }
          8 -> {
            categories = decodeSerializableElement(descriptor, 8, BlogDetailResponse.fieldSerializers[8].value as DeserializationStrategy<List<*>>, categories)
            bitMask0 = bitMask0 or 0b100000000
          }
          9 -> {
            tags = decodeSerializableElement(descriptor, 9, BlogDetailResponse.fieldSerializers[9].value as DeserializationStrategy<List<*>>, tags)
            bitMask0 = bitMask0 or 0b1000000000
          }
          10 -> {
            content = decodeStringElement(descriptor, 10)
            bitMask0 = bitMask0 or 0b10000000000
          }
          11 -> {
            excerpt = decodeStringElement(descriptor, 11)
            bitMask0 = bitMask0 or 0b100000000000
          }
          12 -> {
            related = decodeSerializableElement(descriptor, 12, BlogDetailResponse.fieldSerializers[12].value as DeserializationStrategy<List<*>>, related)
            bitMask0 = bitMask0 or 0b1000000000000
          }
          13 -> {
            comments = decodeSerializableElement(descriptor, 13, BlogDetailResponse.fieldSerializers[13].value as DeserializationStrategy<List<*>>, comments)
            bitMask0 = bitMask0 or 0b10000000000000
          }
          else -> throw UnknownFieldException(idx)
        }
      }
      // This runs after either branch to close the structure, letting the decoder consume or check
      // what follows it; without it the decoder stays positioned inside this object.
      endStructure(descriptor)
    }
    // The model's constructor applies defaults and checks required fields from the bit mask
    return BlogDetailResponse(
      bitMask0,
      id,
      title,
      slug,
      link,
      thumbnail,
      background,
      author,
      date,
      categories,
      tags,
      content,
      excerpt,
      related,
      comments
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: BlogDetailResponse) = encoder.encodeStructure(descriptor) {
    encodeIntElement(descriptor, 0, value.id)
    encodeStringElement(descriptor, 1, value.title)
    if (shouldEncodeElementDefault(descriptor, 2) || value.slug
        != "") encodeStringElement(descriptor, 2, value.slug)
    if (shouldEncodeElementDefault(descriptor, 3) || value.link
        != "") encodeStringElement(descriptor, 3, value.link)
    if (shouldEncodeElementDefault(descriptor, 4) || value.thumbnail
        != "") encodeStringElement(descriptor, 4, value.thumbnail)
    if (shouldEncodeElementDefault(descriptor, 5) || value.background
        != "") encodeStringElement(descriptor, 5, value.background)
    encodeSerializableElement(descriptor, 6, AuthorResponseSerializer, value.author)
    encodeStringElement(descriptor, 7, value.date)
    // Lists are compared structurally with an empty list, so any empty list is skipped whatever
    // its implementation, while a list with one entry is written.
    if (shouldEncodeElementDefault(descriptor, 8) || value.categories
        != emptyList<Any?>()) encodeSerializableElement(descriptor, 8, BlogDetailResponse.fieldSerializers[8].value as SerializationStrategy<List<*>>, value.categories)
    if (shouldEncodeElementDefault(descriptor, 9) || value.tags
        != emptyList<Any?>()) encodeSerializableElement(descriptor, 9, BlogDetailResponse.fieldSerializers[9].value as SerializationStrategy<List<*>>, value.tags)
    if (shouldEncodeElementDefault(descriptor, 10) || value.content
        != "") encodeStringElement(descriptor, 10, value.content)
    if (shouldEncodeElementDefault(descriptor, 11) || value.excerpt
        != "") encodeStringElement(descriptor, 11, value.excerpt)
    if (shouldEncodeElementDefault(descriptor, 12) || value.related
        != emptyList<Any?>()) encodeSerializableElement(descriptor, 12, BlogDetailResponse.fieldSerializers[12].value as SerializationStrategy<List<*>>, value.related)
    if (shouldEncodeElementDefault(descriptor, 13) || value.comments
        != emptyList<Any?>()) encodeSerializableElement(descriptor, 13, BlogDetailResponse.fieldSerializers[13].value as SerializationStrategy<List<*>>, value.comments)
  }
}
