/*
 * Supplies the kotlinx KSerializer used to encode and decode UserCommentsResponse.
 */
package app.user.serializers;

import com.lanterex.data.api.user.UserCommentsResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code UserCommentsResponse}. */
public final class UserCommentsResponseSerializerProvider {
    public final KSerializer<UserCommentsResponse> serializer() {
        // Read from the static INSTANCE field, so no serializer is built per call.
        return UserCommentsResponseSerializer.INSTANCE;
    }
}
