package app.user.serializers;

import com.lanterex.data.api.user.ResetPasswordRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code ResetPasswordRequest}. */
public final class ResetPasswordRequestSerializerProvider {
    /**
     * The serializer is a class, so its INSTANCE is read through the companion.
     */
    public final KSerializer<ResetPasswordRequest> serializer() {
        return ResetPasswordRequestSerializer.Companion.getINSTANCE();
    }
}
