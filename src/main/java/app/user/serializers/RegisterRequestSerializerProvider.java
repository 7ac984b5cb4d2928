package app.user.serializers;

import com.lanterex.data.api.user.RegisterRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code RegisterRequest}. */
public final class RegisterRequestSerializerProvider {
    /**
     * The serializer is a class, so its INSTANCE is read through the companion.
     */
    public final KSerializer<RegisterRequest> serializer() {
        return RegisterRequestSerializer.Companion.getINSTANCE();
    }
}
