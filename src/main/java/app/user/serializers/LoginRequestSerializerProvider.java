/*
 * Exposes the kotlinx KSerializer for LoginRequest to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.LoginRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code LoginRequest}. */
public final class LoginRequestSerializerProvider {
    public final KSerializer<LoginRequest> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return LoginRequestSerializer.INSTANCE;
    }
}
