/*
 * Exposes the kotlinx KSerializer for DashboardMetaDto to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.DashboardMetaDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code DashboardMetaDto}. */
public final class DashboardMetaDtoSerializerProvider {
    public final KSerializer<DashboardMetaDto> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return DashboardMetaDtoSerializer.INSTANCE;
    }
}
