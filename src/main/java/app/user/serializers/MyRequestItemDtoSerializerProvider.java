/*
 * Exposes the kotlinx KSerializer for MyRequestItemDto to Java code.
 */
package app.user.serializers;

import com.lanterex.data.api.user.MyRequestItemDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code MyRequestItemDto}. */
public final class MyRequestItemDtoSerializerProvider {
    public final KSerializer<MyRequestItemDto> serializer() {
        // Returned straight from the static INSTANCE field, with nothing created per call.
        return MyRequestItemDtoSerializer.INSTANCE;
    }
}
