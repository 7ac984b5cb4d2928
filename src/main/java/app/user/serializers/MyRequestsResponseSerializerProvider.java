/*
 * Supplies the kotlinx KSerializer used to encode and decode MyRequestsResponse.
 */
package app.user.serializers;

import com.lanterex.data.api.user.MyRequestsResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code MyRequestsResponse}. */
public final class MyRequestsResponseSerializerProvider {
    public final KSerializer<MyRequestsResponse> serializer() {
        // Read from the static INSTANCE field, so no serializer is built per call.
        return MyRequestsResponseSerializer.INSTANCE;
    }
}
