/*
 * Gives Java callers the kotlinx KSerializer for CreateRequestResponseDto.
 */
package app.user.serializers;

import com.lanterex.data.api.user.CreateRequestResponseDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code CreateRequestResponseDto}. */
public final class CreateRequestResponseDtoSerializerProvider {
    public final KSerializer<CreateRequestResponseDto> serializer() {
        // No serializer is built per call; the static INSTANCE field is returned.
        return CreateRequestResponseDtoSerializer.INSTANCE;
    }
}
