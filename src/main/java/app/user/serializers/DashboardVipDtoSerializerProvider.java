/*
 * Exposes the kotlinx KSerializer for DashboardVipDto to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.DashboardVipDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code DashboardVipDto}. */
public final class DashboardVipDtoSerializerProvider {
    public final KSerializer<DashboardVipDto> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return DashboardVipDtoSerializer.INSTANCE;
    }
}
