/*
 * Converts AgeResponse values to and from any kotlinx.serialization format through a hand-written
 * GeneratedSerializer with three required elements: success, total and ages. deserialize and
 * serialize walk the same descriptor indices 0 to 2. Both take the ages serializer from
 * AgeResponse.childSerializers, so the encoded and decoded shapes stay matched. Decoding records
 * which elements arrived in a bit mask, which is handed to the AgeResponse constructor along with
 * the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.AgeResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AgeResponseSerializer : GeneratedSerializer<AgeResponse>
{
	/**
	 * Element order here fixes the indices used everywhere below. The false flag marks each
	 * element as not optional, and serialize writes all three unconditionally.
	 */
	private val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.AgeResponse", this, 3).apply()
	{
		addElement("success", false)
		addElement("total", false)
		addElement("ages", false)
	}
	
	override val descriptor: SerialDescriptor
		get() = serialDescriptor
	
	/**
	 * The ages entry is read from AgeResponse.childSerializers at index 2, the same source
	 * deserialize and serialize use, so all three agree on the list serializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		BooleanSerializer,
		IntSerializer,
		AgeResponse.childSerializers[2].value
	)
	
	override fun deserialize(decoder: Decoder): AgeResponse
	{
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		val childSerializers = AgeResponse.childSerializers
		var success = false
		var total = 0
		// element type is left open here; List is covariant
		var ages: List<Nothing>? = null
		// Bit i is set when element i is decoded: success gives 1, total 2 and ages 4, so a
		// payload carrying only success and ages yields 1 + 4 = 5.
		var bitMask = 0
		
		// This is true only when the format promises every element in declaration order, which
		// lets the mask jump straight to 7, meaning all three bits are set.
		if (composite.decodeSequentially())
		{
			success = composite.decodeBooleanElement(descriptor, 0)
			total = composite.decodeIntElement(descriptor, 1)
			ages = composite.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<Nothing>?>, null)
			bitMask = 7
		}
		else
		{
			var loop = true
			while (loop)
			{
				// A value of -1 marks the end of the structure. Any other index outside 0 to 2
				// falls to the else branch and throws UnknownFieldException.
				val index = composite.decodeElementIndex(descriptor)
				when (index)
				{
					-1 -> loop = false
					0 -> bitMask = (bitMask or 1).also { success = composite.decodeBooleanElement(descriptor, 0) }
					1 -> bitMask = (bitMask or 2).also { total = composite.decodeIntElement(descriptor, 1) }
					// The ages decoded so far are passed as the previous value for this element.
					2 -> bitMask = (bitMask or 4).also { ages = composite.decodeSerializableElement(descriptor, 2, childSerializers[2].value as DeserializationStrategy<List<Nothing>?>, ages) }
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		return AgeResponse(bitMask, success, total, ages)
	}
	
	override fun serialize(encoder: Encoder, value: AgeResponse)
	{
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val objValue = AgeResponse.childSerializers
		composite.encodeBooleanElement(descriptor, 0, value.success)
		composite.encodeIntElement(descriptor, 1, value.total)
		composite.encodeSerializableElement(descriptor, 2, objValue[2].value as KSerializer<List<*>?>, value.ages)
		composite.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
