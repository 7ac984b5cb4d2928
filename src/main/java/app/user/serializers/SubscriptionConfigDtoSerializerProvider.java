package app.user.serializers;

import com.lanterex.data.api.user.SubscriptionConfigDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code SubscriptionConfigDto}. */
public final class SubscriptionConfigDtoSerializerProvider {
    /**
     * The serializer is a class, so its INSTANCE is read through the companion.
     */
    public final KSerializer<SubscriptionConfigDto> serializer() {
        return SubscriptionConfigDtoSerializer.Companion.getINSTANCE();
    }
}
