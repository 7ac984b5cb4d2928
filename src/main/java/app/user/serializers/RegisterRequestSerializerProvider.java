package app.user.serializers;

import com.lanterex.data.api.user.RegisterRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code RegisterRequest}. */
public final class RegisterRequestSerializerProvider {
    /**
     * This serializer exposes its static field as lowercase instance, not INSTANCE.
     */
    public final KSerializer<RegisterRequest> serializer() {
        return RegisterRequestSerializer.instance;
    }
}
