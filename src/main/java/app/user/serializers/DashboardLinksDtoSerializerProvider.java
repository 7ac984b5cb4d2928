package app.user.serializers;

import com.lanterex.data.api.user.DashboardLinksDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code DashboardLinksDto}.
 */
public final class DashboardLinksDtoSerializerProvider {
    public final KSerializer<DashboardLinksDto> serializer() {
        // This serializer exposes its static field as serializer, not INSTANCE.
        return DashboardLinksDtoSerializer.serializer;
    }
}
