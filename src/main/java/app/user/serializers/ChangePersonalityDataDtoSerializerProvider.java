package app.user.serializers;

import com.lanterex.data.api.user.ChangePersonalityDataDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code ChangePersonalityDataDto}.
 */
public final class ChangePersonalityDataDtoSerializerProvider {
    public final KSerializer<ChangePersonalityDataDto> serializer() {
        // Reads the object's INSTANCE field; other serializers here use INSTANCE or
        // instance.
        return ChangePersonalityDataDtoSerializer.INSTANCE;
    }
}
