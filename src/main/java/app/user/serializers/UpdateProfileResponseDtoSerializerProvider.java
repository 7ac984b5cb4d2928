package app.user.serializers;

import com.lanterex.data.api.user.UpdateProfileResponseDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code UpdateProfileResponseDto}. */
public final class UpdateProfileResponseDtoSerializerProvider {
    /**
     * The serializer is a class, so its INSTANCE is read through the companion.
     */
    public final KSerializer<UpdateProfileResponseDto> serializer() {
        return UpdateProfileResponseDtoSerializer.Companion.getINSTANCE();
    }
}
