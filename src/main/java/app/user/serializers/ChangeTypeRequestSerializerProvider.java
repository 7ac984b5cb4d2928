package app.user.serializers;

import com.lanterex.data.api.user.ChangeTypeRequest;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code ChangeTypeRequest}.
 */
public final class ChangeTypeRequestSerializerProvider {
    public final KSerializer<ChangeTypeRequest> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return ChangeTypeRequestSerializer.INSTANCE;
    }
}
