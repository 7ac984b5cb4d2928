/*
 * Exposes the kotlinx KSerializer for DashboardDto to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.DashboardDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code DashboardDto}. */
public final class DashboardDtoSerializerProvider {
    public final KSerializer<DashboardDto> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return DashboardDtoSerializer.INSTANCE;
    }
}
