package app.user.serializers;

import com.lanterex.data.api.user.ResetPasswordResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code ResetPasswordResponse}. */
public final class ResetPasswordResponseSerializerProvider {
    /**
     * The serializer is a class, so its INSTANCE is read through the companion.
     */
    public final KSerializer<ResetPasswordResponse> serializer() {
        return ResetPasswordResponseSerializer.Companion.getINSTANCE();
    }
}
