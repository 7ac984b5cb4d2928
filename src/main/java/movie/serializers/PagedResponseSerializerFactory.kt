/*
 * Builds a PagedResponseSerializer for PagedResponse<T> from the given item serializer.
 */
package movie.serializers

import com.lanterex.data.api.movie.model.PagedResponse
import kotlinx.serialization.KSerializer

class PagedResponseSerializerFactory {
	fun <T> serializer(elementSerializer: KSerializer<T>): KSerializer<PagedResponse<T>> =
		PagedResponseSerializer(elementSerializer)
}
