/*
 * Converts a generic PagedResponse<T> to and from kotlinx.serialization formats, with the item
 * type supplied as elementSerializer at construction. The descriptor has five elements: page,
 * per_page, total_items, total_pages and items, of which only page and items are required. Both
 * decoding and encoding wrap elementSerializer in an ArrayListSerializer for the items list.
 * typeParametersSerializers reports elementSerializer as the only type argument, and decoding
 * records every element seen in a bit mask passed to the PagedResponse constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package movie.serializers

import com.lanterex.data.api.movie.model.PagedResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PagedResponseSerializer<T>(val elementSerializer: KSerializer<T>) : GeneratedSerializer<PagedResponse<T>>
{
	/**
	 * The descriptor is built per instance, so each PagedResponseSerializer holds its own copy,
	 * and the serial name is the same whatever T is.
	 */
	private val serialDescriptor = PluginGeneratedSerialDescriptor("com.lanterex.data.api.movie.model.PagedResponse", this, 5).apply()
	{
		addElement("page", false)
		addElement("per_page", true)
		addElement("total_items", true)
		addElement("total_pages", true)
		addElement("items", false)
	}
	
	override val descriptor: SerialDescriptor
		get() = serialDescriptor
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		IntSerializer,
		IntSerializer,
		IntSerializer,
		IntSerializer,
		ArrayListSerializer(elementSerializer)
	)
	
	override fun deserialize(decoder: Decoder): PagedResponse<T>
	{
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var page = 0
		var perPage = 0
		var totalItems = 0
		var totalPages = 0
		var items: List<T>? = null
		val array = composite.decodeSequentially()
		// One bit per element, 1, 2, 4, 8 and 16 in index order. A payload with page, total_pages
		// and items gives 1 + 8 + 16 = 25, and the sequential path sets all five bits as 31.
		var bitMask = 0
		if (array)
		{
			page = composite.decodeIntElement(descriptor, 0)
			perPage = composite.decodeIntElement(descriptor, 1)
			totalItems = composite.decodeIntElement(descriptor, 2)
			totalPages = composite.decodeIntElement(descriptor, 3)
			items = composite.decodeSerializableElement(descriptor, 4, ArrayListSerializer(elementSerializer), null)
			bitMask = 31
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
					0 -> bitMask = (bitMask or 1).also { page = composite.decodeIntElement(descriptor, 0) }
					1 -> bitMask = (bitMask or 2).also { perPage = composite.decodeIntElement(descriptor, 1) }
					2 -> bitMask = (bitMask or 4).also { totalItems = composite.decodeIntElement(descriptor, 2) }
					3 -> bitMask = (bitMask or 8).also { totalPages = composite.decodeIntElement(descriptor, 3) }
					// A fresh ArrayListSerializer is made for each items element, and the list
					// decoded so far is passed as the previous value.
					4 -> bitMask = (bitMask or 16).also { items = composite.decodeSerializableElement(descriptor, 4, ArrayListSerializer(elementSerializer), items) }
					else -> throw UnknownFieldException(index)
				}
			}
		}
		composite.endStructure(descriptor)
		return PagedResponse(bitMask, page, perPage, totalItems, totalPages, items)
	}
	
	override fun serialize(encoder: Encoder, value: PagedResponse<T>)
	{
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val page = value.page
		val perPage = value.perPage
		val totalItems = value.totalItems
		val totalPages = value.totalPages
		composite.encodeIntElement(descriptor, 0, page)
		// Each count is omitted when it is zero unless the format asks for defaults; page and
		// items are always written.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || perPage != 0) composite.encodeIntElement(descriptor, 1, perPage)
		if (composite.shouldEncodeElementDefault(descriptor, 2) || totalItems != 0) composite.encodeIntElement(descriptor, 2, totalItems)
		if (composite.shouldEncodeElementDefault(descriptor, 3) || totalPages != 0) composite.encodeIntElement(descriptor, 3, totalPages)
		composite.encodeSerializableElement(descriptor, 4, ArrayListSerializer(elementSerializer), value.items)
		composite.endStructure(descriptor)
	}
	
	/**
	 * Returns the single serializer that the type parameter T resolves to.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(elementSerializer)
}
