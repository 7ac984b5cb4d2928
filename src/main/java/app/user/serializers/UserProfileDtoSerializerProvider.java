package app.user.serializers;

import com.lanterex.data.api.user.UserProfileDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code UserProfileDto}.
 */
public final class UserProfileDtoSerializerProvider {
    public final KSerializer<UserProfileDto> serializer() {
        // This serializer exposes its static field as serializer, not INSTANCE.
        return UserProfileDtoSerializer.serializer;
    }
}
