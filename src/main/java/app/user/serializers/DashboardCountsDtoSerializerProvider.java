/*
 * Gives Java callers the kotlinx KSerializer that encodes and decodes DashboardCountsDto.
 */
package app.user.serializers;

import com.lanterex.data.api.user.DashboardCountsDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code DashboardCountsDto}. */
public final class DashboardCountsDtoSerializerProvider {
    public final KSerializer<DashboardCountsDto> serializer() {
        // Each call returns the static INSTANCE field, not a fresh object.
        return DashboardCountsDtoSerializer.INSTANCE;
    }
}
