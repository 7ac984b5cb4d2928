/*
 * Converts AuthorResponse values to and from kotlinx.serialization formats, with a required
 * integer id and two optional string fields, name and avatar. deserialize reads elements by
 * descriptor index and records each one seen in a bit mask passed to the AuthorResponse
 * constructor. serialize always writes id, and may leave out either string when it matches the
 * value compared there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.AuthorResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AuthorResponseSerializer : GeneratedSerializer<AuthorResponse>
{
	/**
	 * name and avatar are flagged optional, so input lacking them still decodes; id is flagged
	 * required.
	 */
	private val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.AuthorResponse", this, 3).apply()
	{
		addElement("id", false)
		addElement("name", true)
		addElement("avatar", true)
	}
	
	override val descriptor: SerialDescriptor
		get() = serialDescriptor
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		IntSerializer,
		StringSerializer,
		StringSerializer
	)
	
	override fun deserialize(decoder: Decoder): AuthorResponse
	{
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var id = 0
		var name: String? = null
		var avatar: String? = null
		// Bits 1, 2 and 4 stand for id, name and avatar, so input holding only id and avatar gives
		// 1 + 4 = 5, while the sequential path sets all three as 7.
		var bitMask = 0
		
		if (composite.decodeSequentially())
		{
			id = composite.decodeIntElement(descriptor, 0)
			name = composite.decodeStringElement(descriptor, 1)
			avatar = composite.decodeStringElement(descriptor, 2)
			bitMask = 7
		}
		else
		{
			var loop = true
			while (loop)
			{
				val index = composite.decodeElementIndex(descriptor)
				when (index)
				{
					-1 -> loop = false
					0 -> bitMask = (bitMask or 1).also { id = composite.decodeIntElement(descriptor, 0) }
					1 -> bitMask = (bitMask or 2).also { name = composite.decodeStringElement(descriptor, 1) }
					2 -> bitMask = (bitMask or 4).also { avatar = composite.decodeStringElement(descriptor, 2) }
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		// Arguments follow the AuthorResponse constructor's parameter order, not the element order
		// used by the descriptor.
		return AuthorResponse(name, bitMask, avatar, id)
	}
	
	override fun serialize(encoder: Encoder, value: AuthorResponse)
	{
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val id = value.id
		val name = value.name
		val avatar = value.avatar
		composite.encodeIntElement(descriptor, 0, id)
		// A string field is written when the format asks for defaults or when it differs from the
		// compared value; otherwise it is left out of the output, and decoding then relies on the
		// optional flag.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || name != "") composite.encodeStringElement(descriptor, 1, name)
		if (composite.shouldEncodeElementDefault(descriptor, 2) || avatar != "") composite.encodeStringElement(descriptor, 2, avatar)
		composite.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
