/*
 * Exposes the kotlinx KSerializer for RegisterResponse to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.RegisterResponse;
import com.lanterex.data.api.user.RegisterResponseSerializer;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code RegisterResponse}. */
public final class RegisterResponseSerializerProvider {
    public final KSerializer<RegisterResponse> serializer() {
        // This RegisterResponseSerializer is the one imported from the DTO package, not a class in
        // this package.
        return RegisterResponseSerializer.INSTANCE;
    }
}
