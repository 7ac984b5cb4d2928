package app.user.serializers;

import com.lanterex.data.api.user.SubscriptionConfigDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code SubscriptionConfigDto}. */
public final class SubscriptionConfigDtoSerializerProvider {
    /**
     * Reads the lowercase instance field; other serializers here use INSTANCE or serializer.
     */
    public final KSerializer<SubscriptionConfigDto> serializer() {
        return SubscriptionConfigDtoSerializer.instance;
    }
}
