/*
 * Exposes the kotlinx KSerializer for DashboardUserDto to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.DashboardUserDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code DashboardUserDto}. */
public final class DashboardUserDtoSerializerProvider {
    public final KSerializer<DashboardUserDto> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return DashboardUserDtoSerializer.INSTANCE;
    }
}
