package app.user.serializers;

import com.lanterex.data.api.user.UserProfileDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code UserProfileDto}.
 */
public final class UserProfileDtoSerializerProvider {
    public final KSerializer<UserProfileDto> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return UserProfileDtoSerializer.INSTANCE;
    }
}
