package app.user.serializers;

import com.lanterex.data.api.user.ChangeTypeRequest;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code ChangeTypeRequest}.
 */
public final class ChangeTypeRequestSerializerProvider {
    public final KSerializer<ChangeTypeRequest> serializer() {
        // This serializer exposes its static field as serializer, not INSTANCE.
        return ChangeTypeRequestSerializer.serializer;
    }
}
