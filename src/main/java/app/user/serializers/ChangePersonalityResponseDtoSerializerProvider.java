package app.user.serializers;

import com.lanterex.data.api.user.ChangePersonalityResponseDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code ChangePersonalityResponseDto}.
 */
public final class ChangePersonalityResponseDtoSerializerProvider {
    public final KSerializer<ChangePersonalityResponseDto> serializer() {
        // Reads the static field named serializer; other serializers here use INSTANCE or
        // instance, so check per class.
        return ChangePersonalityResponseDtoSerializer.serializer;
    }
}
