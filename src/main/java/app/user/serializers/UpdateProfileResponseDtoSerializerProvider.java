package app.user.serializers;

import com.lanterex.data.api.user.UpdateProfileResponseDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code UpdateProfileResponseDto}. */
public final class UpdateProfileResponseDtoSerializerProvider {
    /**
     * Reads the lowercase instance field; other serializers here use INSTANCE or serializer.
     */
    public final KSerializer<UpdateProfileResponseDto> serializer() {
        return UpdateProfileResponseDtoSerializer.instance;
    }
}
