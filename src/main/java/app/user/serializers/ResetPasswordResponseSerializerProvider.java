package app.user.serializers;

import com.lanterex.data.api.user.ResetPasswordResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code ResetPasswordResponse}. */
public final class ResetPasswordResponseSerializerProvider {
    /**
     * Reads the lowercase instance field; other serializers here use INSTANCE or serializer.
     */
    public final KSerializer<ResetPasswordResponse> serializer() {
        return ResetPasswordResponseSerializer.instance;
    }
}
