/*
 * Converts PersonDto values to and from kotlinx.serialization formats using five elements: a
 * required integer id, a required name, and three optional nullable strings, slug, taxonomy and
 * link. The descriptor is held in a property called serializer, which every method passes to the
 * composite decoder or encoder. deserialize records each decoded element in a bit mask handed to
 * the PersonDto constructor together with the values. serialize drops null optional strings unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.PersonDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PersonDtoSerializer : GeneratedSerializer<PersonDto>
{
	/**
	 * Despite its name, this holds the descriptor, not a serializer; the descriptor property
	 * returns it.
	 */
	private val serializer: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.PersonDto", this, 5)
			.apply {
				addElement("id", false)
				addElement("name", false)
				addElement("slug", true)
				addElement("taxonomy", true)
				addElement("link", true)
			}
	
	override val descriptor: SerialDescriptor
		get() = serializer
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// One nullable wrapper is shared by the three optional string elements, matching the
		// nullable decode and encode calls used for indices 2 to 4.
		val stringSerializerNullable = StringSerializer.nullable
		
		return arrayOf(
			IntSerializer,
			StringSerializer,
			stringSerializerNullable,
			stringSerializerNullable,
			stringSerializerNullable
		)
	}
	
	override fun deserialize(decoder: Decoder): PersonDto
	{
		val deserializer = decoder.beginStructure(serializer)
		var personId = 0
		var name: String? = null
		var slug: String? = null
		var taxonomy: String? = null
		var link: String? = null
		// Bits 1 to 16 follow indices 0 to 4, so input with only id, name and link gives 1 + 2 +
		// 16 = 19, and the sequential path sets all five bits as 31.
		var bitMask = 0
		
		if (deserializer.decodeSequentially())
		{
			personId = deserializer.decodeIntElement(serializer, 0)
			name = deserializer.decodeStringElement(serializer, 1)
			// The nullable decode call lets a null in the input come back as null, with
			// StringSerializer only reading present values.
			slug = deserializer.decodeNullableSerializableElement(serializer, 2, StringSerializer, null)
			taxonomy = deserializer.decodeNullableSerializableElement(serializer, 3, StringSerializer, null)
			link = deserializer.decodeNullableSerializableElement(serializer, 4, StringSerializer, null)
			bitMask = 31
		}
		else
		{
			var loop = true
			while (loop)
			{
				val index = deserializer.decodeElementIndex(serializer)
				when (index)
				{
					-1 -> loop = false
					0 ->
					{
						bitMask = bitMask or 1
						personId = deserializer.decodeIntElement(serializer, 0)
					}
					1 ->
					{
						bitMask = bitMask or 2
						name = deserializer.decodeStringElement(serializer, 1)
					}
					2 ->
					{
						bitMask = bitMask or 4
						// The value decoded so far for this element is passed as the previous
						// value, as is done for taxonomy and link.
						slug = deserializer.decodeNullableSerializableElement(serializer, 2, StringSerializer, slug)
					}
					3 ->
					{
						bitMask = bitMask or 8
						taxonomy = deserializer.decodeNullableSerializableElement(serializer, 3, StringSerializer, taxonomy)
					}
					4 ->
					{
						bitMask = bitMask or 16
						link = deserializer.decodeNullableSerializableElement(serializer, 4, StringSerializer, link)
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		deserializer.endStructure(serializer)
		return PersonDto(bitMask, personId, name, slug, taxonomy, link)
	}
	
	override fun serialize(encoder: Encoder, value: PersonDto)
	{
		// This local shadows the descriptor property, so the descriptor must be named through
		// PersonDtoSerializer on every call below.
		val serializer = encoder.beginStructure(serializer)
		val personId = value.personId
		val slug = value.slug
		val taxonomy = value.taxonomy
		val link = value.link
		
		serializer.encodeIntElement(PersonDtoSerializer.serializer, 0, personId)
		serializer.encodeStringElement(PersonDtoSerializer.serializer, 1, value.name)
		// A null slug, taxonomy or link is skipped unless the format encodes defaults; id and name
		// are always written.
		if (serializer.shouldEncodeElementDefault(PersonDtoSerializer.serializer, 2) || slug != null)
			serializer.encodeNullableSerializableElement(PersonDtoSerializer.serializer, 2, StringSerializer, slug)
		if (serializer.shouldEncodeElementDefault(PersonDtoSerializer.serializer, 3) || taxonomy != null)
			serializer.encodeNullableSerializableElement(PersonDtoSerializer.serializer, 3, StringSerializer, taxonomy)
		if (serializer.shouldEncodeElementDefault(PersonDtoSerializer.serializer, 4) || link != null)
			serializer.encodeNullableSerializableElement(PersonDtoSerializer.serializer, 4, StringSerializer, link)
		serializer.endStructure(PersonDtoSerializer.serializer)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
