package app.user.serializers;

import com.lanterex.data.api.user.ResetPasswordRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code ResetPasswordRequest}. */
public final class ResetPasswordRequestSerializerProvider {
    /**
     * Reads the lowercase instance field; other serializers here use INSTANCE or serializer.
     */
    public final KSerializer<ResetPasswordRequest> serializer() {
        return ResetPasswordRequestSerializer.instance;
    }
}
