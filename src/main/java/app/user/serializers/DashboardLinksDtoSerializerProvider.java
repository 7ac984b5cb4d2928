package app.user.serializers;

import com.lanterex.data.api.user.DashboardLinksDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code DashboardLinksDto}.
 */
public final class DashboardLinksDtoSerializerProvider {
    public final KSerializer<DashboardLinksDto> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return DashboardLinksDtoSerializer.INSTANCE;
    }
}
