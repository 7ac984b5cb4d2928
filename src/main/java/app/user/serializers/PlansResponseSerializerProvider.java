/*
 * Exposes the kotlinx KSerializer for PlansResponse to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.PlansResponse;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code PlansResponse}. */
public final class PlansResponseSerializerProvider {
    public final KSerializer<PlansResponse> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return PlansResponseSerializer.INSTANCE;
    }
}
