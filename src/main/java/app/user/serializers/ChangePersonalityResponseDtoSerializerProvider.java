package app.user.serializers;

import com.lanterex.data.api.user.ChangePersonalityResponseDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code ChangePersonalityResponseDto}.
 */
public final class ChangePersonalityResponseDtoSerializerProvider {
    public final KSerializer<ChangePersonalityResponseDto> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return ChangePersonalityResponseDtoSerializer.INSTANCE;
    }
}
