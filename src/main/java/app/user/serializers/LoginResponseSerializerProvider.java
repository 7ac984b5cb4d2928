/*
 * Exposes the kotlinx KSerializer for LoginResponse to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.LoginResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code LoginResponse}. */
public final class LoginResponseSerializerProvider {
    public final KSerializer<LoginResponse> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return LoginResponseSerializer.INSTANCE;
    }
}
